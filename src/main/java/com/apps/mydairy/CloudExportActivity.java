/*
 * Uploads the app's SQLite database file, MyNotes.db, to the root of the user's Google Drive as a
 * time-stamped backup. onCreate builds and connects a GoogleApiClient with Drive file and
 * app-folder scopes. When it connects, a CreateFileAsyncTask starts, guarded by the exportStarted
 * flag that is kept in the saved instance state. The task shows a progress dialog, gets new Drive
 * contents, copies the file into them with file2Os, creates the file with a title and MIME type,
 * and then reads back its metadata. onPostExecute shows an error toast when any step yields null,
 * or otherwise a dialog whose OK button finishes the activity.
 */
package com.apps.mydairy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.utils.ApiClientAsyncTask;
import com.apps.utils.DialogUtils;
import com.apps.utils.Global;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataChangeSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Working on google drive backup
 */

public class CloudExportActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set in doInBackgroundConnected just before the upload metadata is built. The success message
     * only appears once that step has passed, so at that point it always holds the generated
     * title.
     */
    private String backupFileTitle = "";
    /**
     * Built in onCreate. enableAutoManage ties its connection to this activity's lifecycle.
     */
    private GoogleApiClient mGoogleApiClient = null;

    /**
     * Created in onPreExecute and dismissed in onPostExecute, but only if it is still showing
     * then.
     */
    private Dialog mProgressDialog = null;

    private static final int REQUEST_CODE_RESOLUTION = 2;

    /**
     * Saved in onSaveInstanceState and set in onConnected, so a recreated activity whose export
     * had already begun does not upload a second time.
     */
    private boolean exportStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_export);
        // With no saved state, as on a first launch, the flag starts false. Otherwise it takes the
        // value stored under the same key by onSaveInstanceState.
        exportStarted = savedInstanceState != null && savedInstanceState.getBoolean("exportStarted");

        // In a freshly created activity instance this field is still null, so the client is built
        // on each onCreate.
        if (mGoogleApiClient == null) {
            Global.printLog("dialog", "cloudExport called inside if");
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_FILE)
                    .addScope(Drive.SCOPE_APPFOLDER)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            Global.printLog("onConnected", "====onConnected====");
                            // The export starts only after the Drive client connects, and only
                            // once for this screen, also across a reconnect or a rotation.
                            if (!exportStarted) {
                                exportStarted = true;
                                new CreateFileAsyncTask(CloudExportActivity.this).execute();
                            }
                        }

                        @Override
                        public void onConnectionSuspended(int cause) {
                            Global.printLog("onConnectionSuspended", cause + "====onConnectionSuspended====");
                        }
                    })
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // The export itself does not run here; it waits for the onConnected callback.
        mGoogleApiClient.connect();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read back in onCreate.
        outState.putBoolean("exportStarted", exportStarted);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // This handler only logs the error code and whether a resolution exists; it starts no
        // export and attempts no resolution itself.
        Global.printLog("onConnectionFailed", "=======================" + result.getErrorCode() + "==hasResolution=" + result.hasResolution());
    }


    /**
     * Creates the database backup file in the Drive root folder
     */
    public class CreateFileAsyncTask extends ApiClientAsyncTask<Void, Void, Metadata> {
        public CreateFileAsyncTask(Context context) {
            super(context);
        }


        @Override
        protected void onPreExecute() {
            Global.printLog("CreateFileAsyncTask", "onPreExecute");
            // Kept in the field so that onPostExecute can dismiss it whatever the outcome.
            mProgressDialog = DialogUtils.displayProgressDialog(CloudExportActivity.this);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Metadata doInBackgroundConnected(Void... args) {
            Global.printLog("CreateFileAsyncTask", "doInBackgroundConnected");
            // await blocks until Drive returns new, empty contents. A failed status ends the task
            // with null, which onPostExecute reports as an error.
            DriveApi.DriveContentsResult driveContentsResult =
                    Drive.DriveApi.newDriveContents(getGoogleApiClient()).await();
            if (!driveContentsResult.getStatus().isSuccess()) {
                Global.printLog("CreateFileAsyncTask", "doInBackgroundConnected--111---FAIL");

                return null;
            }


            // This asks for a second, separate contents object. Its result only goes to
            // driveContentsCallback, which shows a toast on failure and discards it otherwise; the
            // upload below uses driveContentsResult.
            Drive.DriveApi.newDriveContents(getGoogleApiClient()).setResultCallback(driveContentsCallback);

            DriveContents driveContents = driveContentsResult.getDriveContents();
            // Resolves the app database by name. If it cannot be opened, file2Os catches the
            // exception and returns false, which also ends the task with null.
            File file = getDatabasePath("MyNotes.db");

            // The pattern gives year, month, day, hour, minute and second in fixed widths joined
            // by underscores, so titles sort by creation time and hold no colons or spaces.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            Date date = new Date();
            backupFileTitle = "MyDairy_Backup" + simpleDateFormat.format(date) + ".db";
            MetadataChangeSet metadataChangeSet = null;
            // Title and MIME type are set only when the whole database was copied into the
            // contents; otherwise the export fails here.
            if(driveContents != null && file2Os(driveContents.getOutputStream(),file)){
                //Perfectly setup the file
                metadataChangeSet = new MetadataChangeSet.Builder()
                        .setTitle(backupFileTitle)
                        .setMimeType("application/x-sqlite3")
                        .build();
            } else {
                return null;
            }

            // Creates the file in the Drive root with the prepared metadata and the same contents
            // that file2Os has just filled and closed.
            DriveFolder.DriveFileResult driveFileResult = Drive.DriveApi
                    .getRootFolder(getGoogleApiClient())
                    .createFile(getGoogleApiClient(), metadataChangeSet, driveContents)
                    .await();
            if (!driveFileResult.getStatus().isSuccess()) {
                Global.printLog("CreateFileAsyncTask", "doInBackgroundConnected--222---FAIL");

                return null;
            }

            Global.printLog("result=getDriveId===", "====" + driveFileResult.getDriveFile().getDriveId());

            // A second blocking call reads back the created file's metadata. That metadata becomes
            // the task's only non-null result.
            DriveResource.MetadataResult metadataResult = driveFileResult.getDriveFile().getMetadata(getGoogleApiClient()).await();
            if (!metadataResult.getStatus().isSuccess()) {
                Global.printLog("CreateFileAsyncTask", "doInBackgroundConnected--333---FAIL");

                return null;
            }

            return metadataResult.getMetadata();

        }

        @Override
        protected void onPostExecute(Metadata result) {
            super.onPostExecute(result);
            Global.printLog("CreateFileAsyncTask", "onPostExecute");
            // The dialog is dismissed on both outcomes, before either the toast or the message
            // dialog appears.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                DialogUtils.dismissDialog(mProgressDialog);
            }
            if (result == null) {
                Global.showToastMessage(CloudExportActivity.this,"Error while creating the file.");
                return;
            }
            // The message ends with the generated title, that is MyDairy_Backup, then the
            // timestamp, then .db.
            showMsgDialog("Export Application Data", "Application data is exported to Google Drive successfully. "+backupFileTitle);
        }
    }

    /**
     * Shows result dialog
     *
     * @param title       the message title
     * @param description the message description
     */
    public void showMsgDialog(String title, String description) {
        // The dialog is not cancellable, so only OK closes it, and that click also finishes this
        // activity.
        new AlertDialog.Builder(this).setTitle(title).setMessage(description).setCancelable(false).setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }


    /**
     * Convert a file to input stream,then write it into a standard java OutpuStream
     * Complete execution may cost a long time
     *
     * @param outputStream The stream to which the file is written.
     * @param toUpload     The file needed upload
     * @return isFileWritten or not
     */
    static boolean file2Os(OutputStream outputStream, File toUpload) {
        // A null stream or file counts as a failed write, and neither one is touched.
        if (outputStream ==null || toUpload ==null){
            return false;
        }
        InputStream inputStream = null;
        try {
            // Copies in chunks of up to 4096 bytes. For example, a 10000-byte file takes reads of
            // 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            inputStream = new FileInputStream(toUpload);
            int readCount;
            // read returns -1 at end of file, which ends the loop. Each chunk is written with only
            // the count actually read.
            while ((readCount = inputStream.read(buffer, 0, buffer.length)) > 0) {
                outputStream.write(buffer, 0, readCount);
            }
            // True means every byte was written. The finally block still runs before the caller
            // sees this value.
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } finally {
            // The output stream is flushed and closed in every case, even after a failed copy, so
            // callers cannot write to it afterwards. Errors while closing are only printed and do
            // not change the returned value.
            try {
                outputStream.flush();
                outputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * Callback invoked with the result of a request for new drive contents
     */
    final ResultCallback<DriveApi.DriveContentsResult> driveContentsCallback = new
            ResultCallback<DriveApi.DriveContentsResult>() {
                @Override
                public void onResult(DriveApi.DriveContentsResult result) {
                    // Only failure is reported. A successful result is not used, so its contents
                    // are discarded.
                    if (!result.getStatus().isSuccess()) {
                        Global.showToastMessage(CloudExportActivity.this,"Error while trying to create new file contents");
                    } else {
                        result.getDriveContents().discard(mGoogleApiClient);
                    }
                }
            };
}
