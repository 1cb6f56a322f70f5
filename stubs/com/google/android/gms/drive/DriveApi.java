// Small working replacement for Google Drive (see Drive): files are kept in a folder of this
// machine.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.IOException;

public class DriveApi {
    public interface DriveContentsResult extends Result {
        DriveContents getDriveContents();
    }

    public interface MetadataBufferResult extends Result {
        MetadataBuffer getMetadataBuffer();
    }

    DriveApi() {
    }

    /** New empty contents in a temporary file of the app's cache folder. */
    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        DriveResult result = new DriveResult(Status.RESULT_SUCCESS);
        try {
            result.contents = new DriveContents(File.createTempFile("drive", ".tmp", client.getContext().getCacheDir()));
        } catch (IOException e) {
            result = new DriveResult(Status.RESULT_INTERNAL_ERROR);
        }
        return new PendingResult<>(result);
    }

    public DriveFolder getRootFolder(GoogleApiClient client) {
        return new DriveFolder(Drive.folder(client));
    }
}
