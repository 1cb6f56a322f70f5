/*
 * Runs the settings screen of a notes diary: it binds rows for PIN lock, font size, date format,
 * theme, reminders and ads, and routes taps through onClick to a dialog or another activity.
 * Backups go out by copying the SQLite file MyNotes.db to public storage, a share sheet or Google
 * Drive. They come in by copying a picked file into the app's databases folder under
 * NotesData.IMPORTED_DATABASE_NAME and merging it row by row in ImportDatabaseFileTask. PDF export
 * loads every note and its images into the shared notesMasterArrayList, can filter them by a
 * picked date range, and renders them with iText on a worker thread. Below Android 11, storage
 * actions first request WRITE_EXTERNAL_STORAGE and resume in onRequestPermissionsResult under
 * their request code.
 */
package com.apps.mydairy

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.apps.Service.NotificaitonService
import com.apps.Subscription.SubscriptionActivity
import com.apps.adapter.CustomDateAdapter
import com.apps.adapter.CustomThemeAdapter
import com.apps.localdatabase.NotesData
import com.apps.model.Custom_date
import com.apps.model.ImageMaster
import com.apps.model.NotesMaster
import com.apps.utils.ApiClientAsyncTask
import com.apps.utils.CustomDashedLineSeparator
import com.apps.utils.DialogUtils
import com.apps.utils.FilePickerActivity
import com.apps.utils.Global
import com.apps.utils.SessionManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.drive.Drive
import com.google.android.gms.drive.DriveApi
import com.google.android.gms.drive.DriveFile
import com.google.android.gms.drive.DriveFolder
import com.google.android.gms.drive.DriveId
import com.google.android.gms.drive.Metadata
import com.google.android.gms.drive.MetadataChangeSet
import com.google.android.gms.drive.query.Filters
import com.google.android.gms.drive.query.Query
import com.google.android.gms.drive.query.SearchableField
import com.google.android.material.datepicker.MaterialDatePicker
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Implements View.OnClickListener so most rows share one onClick. It also implements the
 * GoogleApiClient callbacks, so a connected client starts the Drive backup in onConnected.
 */
class SettingActivity : AppCompatActivity(), View.OnClickListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {


    var DB_FILEPATH: String? = null
    var filename: String? = null
    var colorStyle: LinearLayout? = null
    private var chb_pin: CheckBox? = null
    private var tv_dateFormats: TextView? = null
    private var tv_fontSize: TextView? = null
    private var tv_theme: TextView? = null

    private var dataUri: Uri? = null
    /**
     * Helper for the live database. exportToPdfDialog, the EXPORT_TO_PDF permission branch and
     * ImportDatabaseFileTask each reassign it. addNotesImage and the merge methods read it, so one
     * of those must assign it first.
     */
    private var dbHelper: NotesData? = null
    /**
     * Helper opened on the imported copy by ImportDatabaseFileTask; the merge methods read rows
     * through it.
     */
    private var importDatabaseHelper: NotesData? = null

    /**
     * Progress dialog that SearchFileAsyncTask and ImportDatabaseFileTask show.
     * CreateFileAsyncTask and ImportDatabaseFileTask close it when it is still showing.
     */
    private var mImportDialog: Dialog? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private val DEVICE = 1
    private val CLOUD = 2


    private val selectedDBPath = ""
    /**
     * Reports only failures. A successful result is not used, so its contents are discarded.
     */
    private val driveContentsCallback =
        ResultCallback<DriveApi.DriveContentsResult> { result ->
            if (!result.status.isSuccess) {
                Global.showToastMessage(
                    this@SettingActivity,
                    "Error while trying to create new file contents"
                )
            } else result.driveContents.discard(mGoogleApiClient)
        }

    /**
     * Font size in percent, kept within 12..100. setContents replaces any stored value outside
     * that range with 20, and the seek bar only accepts values inside it.
     */
    private var fontSize = 0
    /**
     * Fifteen date format patterns. The tv_dateFormats branch of onClick walks indices 0..14, so
     * that loop bound must change whenever this array's length does.
     */
    var day_Name = arrayOf(
        Global.displayformatDate,
        Global.custom_sdf1,
        Global.custom_sdf2,
        Global.custom_sdf3,
        Global.custom_sdf4,
        Global.custom_sdf5,
        Global.custom_sdf6,
        Global.custom_sdf7,
        Global.custom_sdf8,
        Global.custom_sdf9,
        Global.custom_sdf10,
        Global.custom_sdf11,
        Global.custom_sdf12,
        Global.custom_sdf13,
        Global.custom_sdf14
    )

    var theme_Name = arrayOf(
        Global.custom_theme1,
        Global.custom_theme2,
        Global.custom_theme3,
        Global.custom_theme4,
        Global.custom_theme5,
        Global.custom_theme6,
        Global.custom_theme7,
        Global.custom_theme8,
        Global.custom_theme9,
        Global.custom_theme10
    )
    /**
     * Parallel to checkedItems: index i of each array describes the same weekday. These names are
     * what the daysForReminder preference stores and is matched against.
     */
    var listItems = arrayOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    /**
     * Starts all true. setContents overwrites each entry from the saved days, and the multi-choice
     * dialog updates entries in place as boxes are ticked.
     */
    var checkedItems = booleanArrayOf(true, true, true, true, true, true, true)
    var days: LinearLayout? = null
    var time: LinearLayout? = null
    var switchReminder: LinearLayout? = null
    var reminderCheckbox: CheckBox? = null
    var picker: TimePickerDialog? = null
    var timeText: TextView? = null
    var subscription: TextView? = null
    var fontName: TextView? = null
    /**
     * Reminder settings live in the preference file named by R.string.preference_file_name. Each
     * listener reopens that file and commits through editor.
     */
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    /**
     * Override Methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        // Each time this screen is created, a running NotificaitonService is stopped and then
        // started again.
        val intent = Intent(this, NotificaitonService::class.java)
        if (isMyServiceRunning(NotificaitonService::class.java)) {
            stopService(intent)
        }
        startService(intent)

        // Order matters: setContents creates sessionManager and binds the views, addBanner reads
        // the subscription flag, and observeData writes to sessionManager, so it comes last.
        setContents()
        addBanner()
        observeData()

    }

    /**
     * Requests a banner only when the stored subscription flag is false. Otherwise the ad view is
     * hidden and no request is made.
     */
    private fun addBanner() {
        mAdView = findViewById(R.id.adView)
        sessionManager = SessionManager(this)
        if (!sessionManager!!.subscription) {
            mAdView!!.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            mAdView!!.loadAd(adRequest)
        } else mAdView!!.visibility = View.GONE
        // Closing the banner or failing to load it hides the view.
        mAdView!!.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                mAdView!!.visibility = View.GONE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)

                mAdView!!.visibility = View.GONE
            }

            override fun onAdLoaded() {
                // The flag is checked again here because observeData can switch the subscription
                // on while a request is pending. A subscriber's late ad is never made visible.
                if (!sessionManager!!.subscription) {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded()
                    mAdView!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Looks the ad view up again and hides it. addBanner's onAdLoaded check keeps a later load
     * from showing it.
     */
    private fun removeBanner() {
        mAdView = findViewById(R.id.adView)
        mAdView!!.visibility = View.GONE
    }

    /**
     * Observes MainActivity.isSubscribedLive for this activity's lifecycle and copies each value
     * into sessionManager. A true value hides the banner; a false value leaves it as it is.
     */
    private fun observeData() {

        MainActivity.isSubscribedLive.observe(this) { isSubscribed ->
            sessionManager!!.subscription = isSubscribed
            Log.d("TAG", "onChanged: isSubscribed $isSubscribed")
            if (isSubscribed) {
                removeBanner()

            }
        }
    }


    /**
     * Dispatches every row that setContents registers, by view id. Ids without a branch reach the
     * empty else.
     */
    override fun onClick(view: View) {

        when (view.id) {
            R.id.lnr_clearSearchHistory -> {
                showClearSearchHistoryAlertDialog()
            }
            R.id.lnr_color_style -> {
                startActivity(Intent(this, ColorsAndStyle::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            R.id.lnr_resetAll -> {
                resetAllConformationDialog()
            }
            // Changing the PIN needs the lock to be on. isFromChangePassword is set to true only
            // on this path; the checkbox in setContents starts PinLockActivity without setting it.
            R.id.tv_changePin -> if (sessionManager!!.pinLock) {
                PinLockActivity.isFromChangePassword = true
                startActivity(Intent(this, PinLockActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            } else
                Global.showToastMessage(
                    this,
                    resources.getString(R.string.pin_lock_must_selected)
                )
            R.id.tv_dateFormats -> {
                // Rebuilt on every tap, so only entries equal to the saved format, compared
                // without case, are marked selected. For example, a saved format equal to
                // day_Name[3] marks index 3.
                custom_dateArrayList.clear()
                for (k in 0..14) {

                    val custom_date = Custom_date()
                    custom_date.setDate(day_Name[k])
                    custom_date.setSelected(sessionManager!!.dateFormat.equals(day_Name[k], ignoreCase = true))

                    custom_dateArrayList.add(custom_date)
                }
                showDateFormatAlert()
            }

            R.id.tv_importDatabase -> {
                // From Android 11 no storage permission is requested, and the chooser opens
                // directly.
                if (isAndroid11OrAbove()) {
                    showImportDialog()
                    return
                }
                // Below Android 11 a missing permission is requested with MY_NOTES_IMPORT, the
                // same way in both rationale branches. Once the user grants it,
                // onRequestPermissionsResult opens the dialog.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            MY_NOTES_IMPORT
                        )
                    } else {
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), MY_NOTES_IMPORT)
                        return
                    }
                }
                // Opens the dialog only when the permission is already held. A grant that arrives
                // later is handled in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    showImportDialog()
                }
            }
            // Follows the same permission flow as import, using MY_NOTES_EXPORT and
            // showExportDialog.
            R.id.tv_exportDatabase -> {
                if (isAndroid11OrAbove()) {
                    showExportDialog()
                    return
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            MY_NOTES_EXPORT
                        )
                    } else {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            MY_NOTES_EXPORT
                        )
                        return
                    }
                }
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    showExportDialog()
                }
            }
            // Drive sync is handed to CloudExportActivity. The log line is the same one
            // cloudExport writes.
            R.id.tv_googleDriveSync -> run {
                Global.printLog(
                    "dialog",
                    "cloudExport called 11"
                )
                startActivity(Intent(this, CloudExportActivity::class.java))
            }
            // Share export. On Android 11 and up, or when the permission is already held,
            // cloudExport runs at once. Otherwise the request uses EXPORT_SHARE_DATABASE and
            // resumes in onRequestPermissionsResult.
            R.id.tv_exportShare -> {
                if (isAndroid11OrAbove()) {
                    try {
                        cloudExport()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    return
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        cloudExport()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    return
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            EXPORT_SHARE_DATABASE
                        )
                    } else {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            EXPORT_SHARE_DATABASE
                        )
                        return
                    }
                }
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        cloudExport()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.tv_fontSize -> {
                showFontAlert()
            }
            // PDF export follows the same flow. Here both request paths return, so nothing else
            // runs until EXPORT_TO_PDF comes back granted.
            R.id.tv_exportToPDF -> {
                if (isAndroid11OrAbove()) {
                    exportToPdfDialog(this@SettingActivity)
                    return
                }
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            EXPORT_TO_PDF
                        )
                    } else {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            EXPORT_TO_PDF
                        )
                    }
                    return
                }
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    exportToPdfDialog(this@SettingActivity)
                }
            }

            else -> {
            }
        }

    }

    /**
     * Loads every note, newest created first, with its images into the shared
     * notesMasterArrayList, then asks whether to export all entries or a date range. dbHelper is
     * assigned before the loop because addNotesImage reads it.
     */
    private fun exportToPdfDialog(context: Context) {
        // Clearing first keeps notes from an earlier export out of this one.
        notesMasterArrayList.clear()
        dbHelper = NotesData(context)
        val db_NotesMaster_cursor = dbHelper!!.getNotesSortData("notes_Master", "notes_created_date", "DESC")
        db_NotesMaster_cursor!!.count
        if (db_NotesMaster_cursor != null && db_NotesMaster_cursor.moveToFirst()) {
            while (!db_NotesMaster_cursor.isAfterLast) {
                val db_notesMaster_Model = NotesMaster()

                db_notesMaster_Model.notesID = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_id"))
                db_notesMaster_Model.notesTitle = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_title"))
                db_notesMaster_Model.notesWeek = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_week"))
                db_notesMaster_Model.notesMonth = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_month"))
                db_notesMaster_Model.notesYear = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_year"))
                db_notesMaster_Model.notesDescription = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_description"))
                db_notesMaster_Model.notesCreatedDate = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_created_date"))
                db_notesMaster_Model.notesUpdatedDate = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_updated_date"))
                addNotesImage(db_notesMaster_Model, db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_id")))

                notesMasterArrayList.add(db_notesMaster_Model)
                db_NotesMaster_cursor.moveToNext()
            }
        }
        db_NotesMaster_cursor.close()
        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle("Export to PDF")

        //list of items
        val items = arrayOf<String>("All entries", "Date Range")
        // Reset on every call so the stored choice matches the preselected item 0.
        exportTypeSelected = "AllEntries"

        // Choosing the range opens a MaterialDatePicker at once. Confirming it passes the start
        // and end in milliseconds to initiateNewExportBuilder and closes this dialog.
        builder.setSingleChoiceItems(items, 0) { dialog: DialogInterface, which: Int ->
            when (which) {
                0 -> exportTypeSelected = "AllEntries"
                else -> {
                    exportTypeSelected = "DateRange"


                    val builder = MaterialDatePicker.Builder.dateRangePicker()
                    builder.setTitleText("Select a date range")
                    val picker = builder.build()
                    picker.show(this.supportFragmentManager, "DATE_PICKER")
                    picker.addOnPositiveButtonClickListener { dateRangePicker ->
                        val startDate = dateRangePicker.first
                        val endDate = dateRangePicker.second
                        initiateNewExportBuilder(startDate!!, endDate!!, notesMasterArrayList)
                        dialog.dismiss()
                    }
                }
            }
        }
        // This dialog applies no range itself. If DateRange is still stored when Export is
        // pressed, the picker was left without confirming, so the user is told to pick a range.
        builder.setPositiveButton("Export") { dialog, which ->
            when (exportTypeSelected) {
                "AllEntries" -> {
                    //.........Save all entries to PDF
                    SaveToPDF(notesMasterArrayList)
                }

                "DateRange" -> {
                    val builder: androidx.appcompat.app.AlertDialog.Builder =
                        androidx.appcompat.app.AlertDialog.Builder(this@SettingActivity)
                    builder.setMessage("Please select date range")
                        .setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
                        .show()
                }
                else -> {
                }
            }
        }
        builder.setNegativeButton("Cancel", null)

        //.......Create and show alert
        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Build.VERSION_CODES.R is Android 11. From there on, callers skip the WRITE_EXTERNAL_STORAGE
     * request.
     */
    fun isAndroid11OrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    // Dialog for local / cloud import
    private fun showImportDialog() {
        // Reuses the alert_local_cloud layout with import labels. Device opens
        // ListAppFolderFilesActivity and cloud runs cloudImport; each option dismisses the dialog
        // after starting its action.
        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = layoutInflater
        val alertlayout = inflater.inflate(R.layout.alert_local_cloud, null)
        builder.setView(alertlayout)
        val title = alertlayout.findViewById<TextView>(R.id.tv_title)
        val deviceImportText = alertlayout.findViewById<TextView>(R.id.tv_device)
        val cloudImportText = alertlayout.findViewById<TextView>(R.id.tv_cloud)
        builder.setNegativeButton("Cancel") { dialogInterface, i -> dialogInterface.dismiss() }
        title.text = "Import"
        deviceImportText.text = "Import from device"
        cloudImportText.text = "Import from cloud"
        // The dialog is created before the listeners are set so each click handler can dismiss it.
        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        deviceImportText.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(
                    Intent(this@SettingActivity, ListAppFolderFilesActivity::class.java)
                )
                dialog.dismiss()
            }
        })
        cloudImportText.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                cloudImport()
                dialog.dismiss()
            }
        })
        builder.setNegativeButton("Cancel") { dialogInterface, i -> dialogInterface.dismiss() }
        dialog.show()
        doKeepDialog(dialog)
    }

    /**
     * Opens FilePickerActivity when the storage permission is held. Otherwise it requests the
     * permission with code 1002, whose grant opens the picker in onRequestPermissionsResult. When
     * a rationale is due it only shows a toast.
     */
    private fun deviceImport() {
        if (ContextCompat.checkSelfPermission(
                this@SettingActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@SettingActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                Toast.makeText(
                    this@SettingActivity,
                    "You have denied this permission.",
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1002
                )
            }
        }
        else if (ContextCompat.checkSelfPermission(
                this@SettingActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivityForResult(Intent(this, FilePickerActivity::class.java), REQUEST_FILE_PICKER)
        }
    }

    /**
     * Creates the /sdcard/MyNotesDairy folder if it is missing, then asks any content app for a
     * file of type FILE_MIME. The pick returns to onActivityResult under PICKFILE_RESULT_CODE.
     */
    private fun cloudImport() {
        val MyNotesDairy = File("/sdcard/MyNotesDairy")
        if (!MyNotesDairy.exists()) {
            MyNotesDairy.mkdirs()
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = FILE_MIME
        startActivityForResult(Intent.createChooser(intent, "RESTORE"), PICKFILE_RESULT_CODE)
    }

    /**
     * Both branches ignore results other than RESULT_OK. A content pick goes to showRestoreDialog;
     * a FilePickerActivity result carries a plain path in the file_path extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PICKFILE_RESULT_CODE -> if (resultCode == Activity.RESULT_OK) {
                showRestoreDialog(data!!)
            }
            REQUEST_FILE_PICKER -> {
                // importOperation writes under whatever name NotesData.IMPORTED_DATABASE_NAME
                // holds at that moment; this branch does not set it. Both calls run in order on
                // this thread, so the merge task starts only after the copy returns.
                if (resultCode == Activity.RESULT_OK) {
                    // For the file picker, the file at "file_path" is copied into the databases
                    // folder and merged from there (showRestoreDialog needs a content uri).
                    importOperation(data!!.getStringExtra("file_path"))
                }
                if (resultCode == Activity.RESULT_OK) {
                    ImportDatabaseFileTask().execute()
                }
            }
        }
    }

    /**
     * Gets the display name and type of the picked file, copies the file into the databases folder
     * and, if the type matches FILE_MIME, merges it through ImportDatabaseFileTask.
     */
    private fun showRestoreDialog(data: Intent) {
        // These placeholder values stay when the intent carries no uri.
        var file_name = "FLAVOR"
        var mime_type: String? = "FLAVOR"
        data.data?.let { uri ->
            this.contentResolver.query(uri, null, null, null, null)
                .let { cursor ->
                    if (cursor == null) {
                        // Without a cursor, the name is the text after the last slash and
                        // mime_type becomes the text after the last dot. For a path ending in
                        // notes.db that gives notes.db and db.
                        file_name = uri.path!!.substring(uri.path!!.lastIndexOf("/") + 1)
                        mime_type = uri.path!!.substring(uri.path!!.lastIndexOf(".") + 1)
                    } else {
                        cursor.moveToFirst()

                        // Columns are read by name, whatever order the provider gives them in.
                        file_name = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME))
                        mime_type = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.DocumentsContract.Document.COLUMN_MIME_TYPE))
                        cursor.close()
                    }
                }
        }
        // The assignment just below keeps only the last path segment through File.name, so a
        // display name such as backups/b.db is stored as b.db.
        Global.printLog("file_name==", "$file_name====mime_type===$mime_type")
        // Must be set before restoreDB runs. restoreDB, ImportDatabaseFileTask and its cleanup in
        // onPostExecute all locate the copied file under the databases folder by this name.
        NotesData.IMPORTED_DATABASE_NAME = File(file_name).name
        // Tapping outside cannot cancel this dialog; only Restore or Cancel closes it.
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            .setTitle("Import Application Data")
            .setMessage(
                "Do you want to restore from file "
                        + file_name.trim { it <= ' ' } + "?"
            )
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.restore),
                object: DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        try {
                            // The picked content is copied into the databases folder before the
                            // type check. When the type matches, ImportDatabaseFileTask merges the
                            // copy and then deletes it.
                            restoreDB(contentResolver.openInputStream(data.data!!))
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // A type reported by the provider that ends in application/x-sqlite3
                        // passes. Any other value, including an extension taken from the path
                        // fallback above, shows the snackbar instead.
                        if (mime_type?.endsWith(FILE_MIME) == true) {
                            ImportDatabaseFileTask().execute()

                        } else Global.snackErrorMessage(
                            this@SettingActivity,
                            "Invalid file type.Please choose valid file!"
                        )
                    }
                })
            .setNegativeButton(
                getString(R.string.cancel),
                object: DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
        builder.create().show()
    }



    /*
   *****Move file from other directory to app databaase
   */
    fun importOperation(str_path: String?) {
        // Copies the file at str_path into the databases folder under
        // NotesData.IMPORTED_DATABASE_NAME, in 1 KiB chunks. An IOException is printed and ends
        // the copy.
        try {
            val `is`: InputStream = FileInputStream(str_path)

            val path = this.getDatabasePath(NotesData.IMPORTED_DATABASE_NAME).path
            Global.printLog("outFileName", "======$path")
            val os: OutputStream = FileOutputStream(path)
            val buffer = ByteArray(1024)
            var length: Int
            // Each pass writes only the length bytes just read, so a final partial chunk is
            // written without padding.
            while (`is`.read(buffer).also { length = it } > 0) {
                os.write(buffer, 0, length)
            }
            os.flush()
            os.close()
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Copies the stream into the databases folder under IMPORTED_DATABASE_NAME one byte at a time,
     * replacing any file with that name. The stream is closed here, so callers must not reuse it.
     */
    @Throws(IOException::class)
    private fun restoreDB(`is`: InputStream?) {
        Global.printLog(
            "Restore Cloud DB", "====" + this.getDatabasePath(
                NotesData.IMPORTED_DATABASE_NAME
            )
        )
        val out = FileOutputStream(this.getDatabasePath(NotesData.IMPORTED_DATABASE_NAME).toString())
        var byteRead: Int
        while (`is`!!.read().also { byteRead = it } != -1) {
            out.write(byteRead)
        }
        `is`!!.close()
        out.close()
    }

    /**
     * Set by ImportDatabaseFileTask to the absolute path of the imported copy.
     */
    var selectedFilePath = ""



    fun setDateTime() {

    }

    /**
     * Copies every notes_Master row of the imported copy into the live database through
     * dbHelper.insertData, column by column by name, then copies the image rows. The copy must
     * have all eight named columns, or getColumnIndexOrThrow throws.
     */
    private fun import_DataToExistingDB() {

        // importDatabaseHelper must already be opened on the copy, as ImportDatabaseFileTask does
        // before calling this.
        val db_notesMaster_Cursor = importDatabaseHelper!!.importNotestData("notes_Master")
        if (db_notesMaster_Cursor != null && db_notesMaster_Cursor.moveToFirst()) {
            while (!db_notesMaster_Cursor.isAfterLast) {

                val db_notesMaster_values = ContentValues()
                db_notesMaster_values.put(
                    "notes_id",
                    db_notesMaster_Cursor.getString(db_notesMaster_Cursor.getColumnIndexOrThrow("notes_id"))
                )
                db_notesMaster_values.put(
                    "notes_title",
                    db_notesMaster_Cursor.getString(db_notesMaster_Cursor.getColumnIndexOrThrow("notes_title"))
                )
                db_notesMaster_values.put(
                    "notes_week",
                    db_notesMaster_Cursor.getString(db_notesMaster_Cursor.getColumnIndexOrThrow("notes_week"))
                )
                db_notesMaster_values.put(
                    "notes_month",
                    db_notesMaster_Cursor.getString(db_notesMaster_Cursor.getColumnIndexOrThrow("notes_month"))
                )
                db_notesMaster_values.put(
                    "notes_year",
                    db_notesMaster_Cursor.getString(db_notesMaster_Cursor.getColumnIndexOrThrow("notes_year"))
                )
                db_notesMaster_values.put(
                    "notes_description",
                    db_notesMaster_Cursor.getString(db_notesMaster_Cursor.getColumnIndexOrThrow("notes_description"))
                )
                db_notesMaster_values.put(
                    "notes_created_date",
                    db_notesMaster_Cursor.getString(db_notesMaster_Cursor.getColumnIndexOrThrow("notes_created_date"))
                )
                db_notesMaster_values.put(
                    "notes_updated_date",
                    db_notesMaster_Cursor.getString(db_notesMaster_Cursor.getColumnIndexOrThrow("notes_updated_date"))
                )
                // Rows keep their original notes_id, which links each note to the image_Master
                // rows copied next.
                dbHelper!!.insertData("notes_Master", db_notesMaster_values)

                db_notesMaster_Cursor.moveToNext()
            }
        }
        dbHelper!!.close()
        importDatabaseHelper!!.close()
        db_notesMaster_Cursor!!.close()

        // Imports old table image_Master table data to a New table
        import_ImageDataToExistingDB()
    }

    /**
     * Copies image_Master rows the same way. notes_image is read and written as a blob, so the
     * image bytes pass through unchanged.
     */
    private fun import_ImageDataToExistingDB() {


        val db_item_Cursor = importDatabaseHelper!!.importNotestData("image_Master")

        if (db_item_Cursor != null && db_item_Cursor.moveToFirst()) {
            while (!db_item_Cursor.isAfterLast) {

                val db_ImageMaster_values = ContentValues()
                db_ImageMaster_values.put(
                    "notes_id",
                    db_item_Cursor.getString(db_item_Cursor.getColumnIndexOrThrow("notes_id"))
                )
                db_ImageMaster_values.put(
                    "image_id",
                    db_item_Cursor.getString(db_item_Cursor.getColumnIndexOrThrow("image_id"))
                )
                db_ImageMaster_values.put(
                    "notes_image",
                    db_item_Cursor.getBlob(db_item_Cursor.getColumnIndexOrThrow("notes_image"))
                )

                dbHelper!!.insertData("image_Master", db_ImageMaster_values)

                db_item_Cursor.moveToNext()
            }
        }
        dbHelper!!.close()
        db_item_Cursor!!.close()
    }

    /**
     * Copies a File into the databases folder under IMPORTED_DATABASE_NAME with the same 1 KiB
     * loop as importOperation. Errors are printed and swallowed.
     */
    fun restoreDatabase(selectedDBFile: File) {
        try {
            val `is`: InputStream = FileInputStream(selectedDBFile)

            val path = getDatabasePath(NotesData.IMPORTED_DATABASE_NAME).path
            Global.printLog("outFileName", "======$path")
            val os: OutputStream = FileOutputStream(path)
            val buffer = ByteArray(1024)
            var length: Int
            while (`is`.read(buffer).also { length = it } > 0) {
                os.write(buffer, 0, length)
            }
            os.flush()
            os.close()
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Reports a finished import in a dialog that cannot be cancelled. Its OK button also finishes
     * this activity.
     */
    fun showMsgDialog() {
        AlertDialog.Builder(this)
            .setTitle("Import Application Data")
            .setMessage("Application data is imported from cloud successfully.")
            .setCancelable(false)
            .setPositiveButton(
                getString(android.R.string.ok),
                object: DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        finish()
                    }
                })
            .create()
            .show()
    }

    /**
     * First step of a two-step reset. Yes opens resetAllAlertDialog for a second confirmation and
     * closes this dialog.
     */
    private fun resetAllConformationDialog() {
        val title = getString(R.string.warning)
        val message = getString(R.string.are_you_sure_for_reset)
        val mCustomDialog = Dialog(this, R.style.DialogTheme)

        mCustomDialog.setContentView(R.layout.custom_dialog)
        mCustomDialog.setCancelable(true)
        val tv_title = mCustomDialog.findViewById<TextView>(R.id.tv_Title)
        val tv_message = mCustomDialog.findViewById<TextView>(R.id.tv_Message)
        val btn_no = mCustomDialog.findViewById<Button>(R.id.btn_Negative)
        val btn_yes = mCustomDialog.findViewById<Button>(R.id.btn_Positive)
        btn_no.text = this.getString(R.string.no)
        btn_yes.text = this.getString(R.string.yes)

        //set data
        tv_title.text = title
        tv_message.text = message
        btn_yes.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {

                resetAllAlertDialog()
                mCustomDialog.dismiss()
            }
        })
        btn_no.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                mCustomDialog.dismiss()
            }
        })
        mCustomDialog.show()
        doKeepDialog(mCustomDialog)
    }

    /**
     * Second confirmation. Only its Yes button calls resetDatabase, on a NotesData helper created
     * just for that call.
     */
    private fun resetAllAlertDialog() {
        val title: String = this@SettingActivity.getString(R.string.confirm)
        val message: String = this@SettingActivity.getString(R.string.database_reset)
        val mCustomDialog = Dialog(this@SettingActivity, R.style.DialogTheme)
        mCustomDialog.setContentView(R.layout.custom_dialog)
        mCustomDialog.setCancelable(true)
        val tv_title = mCustomDialog.findViewById<TextView>(R.id.tv_Title)
        val tv_message = mCustomDialog.findViewById<TextView>(R.id.tv_Message)
        val btn_no = mCustomDialog.findViewById<Button>(R.id.btn_Negative)
        val btn_yes = mCustomDialog.findViewById<Button>(R.id.btn_Positive)
        btn_no.text = this@SettingActivity.getString(R.string.no)
        btn_yes.text = this@SettingActivity.getString(R.string.yes) + ", " + this@SettingActivity.getString(
            R.string.confirm
        )

        //set data
        tv_title.text = title
        tv_message.text = message
        btn_yes.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {

                NotesData(this@SettingActivity).resetDatabase()
                mCustomDialog.dismiss()
            }
        })
        btn_no.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                mCustomDialog.dismiss()
            }
        })
        mCustomDialog.show()
        doKeepDialog(mCustomDialog)
    }

    /**
     * Returns the callback that CreateFileAsyncTask attaches to its second contents request.
     */
    fun getDriveContentsCallback(): ResultCallback<DriveApi.DriveContentsResult> {
        return driveContentsCallback
    }

    //Handling ClearSearchHistory Dialog for All Area
    private fun showClearSearchHistoryAlertDialog() {
        // Clears the search history and the recent database history by saving an empty list for
        // each.
        val title = this@SettingActivity.resources.getString(R.string.warning)
        val message = this@SettingActivity.resources.getString(R.string.warning_for_clear_search_history)
        val mCustomDialog = Dialog(this@SettingActivity, R.style.DialogTheme)
        mCustomDialog.setContentView(R.layout.custom_dialog)
        mCustomDialog.setCancelable(true)
        val tv_message = mCustomDialog.findViewById<TextView>(R.id.tv_Message)
        val tv_title = mCustomDialog.findViewById<TextView>(R.id.tv_Title)
        val btn_no = mCustomDialog.findViewById<Button>(R.id.btn_Negative)
        val btn_yes = mCustomDialog.findViewById<Button>(R.id.btn_Positive)
        btn_no.text = this@SettingActivity.resources.getString(R.string.cancel_normal)
        btn_yes.text = this@SettingActivity.resources.getString(R.string.clear)

        //set data
        tv_message.text = message
        tv_title.text = title
        btn_yes.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                val arrayList: ArrayList<String> = ArrayList<String>()
                arrayList.clear()
                // A SessionManager is constructed before the two static saves; the instance itself
                // is not kept.
                SessionManager(this@SettingActivity)
                SessionManager.save_SearchedHistory(arrayList)
                SessionManager.save_RecentDBHistory(arrayList)
                mCustomDialog.dismiss()
            }
        })
        btn_no.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                mCustomDialog.dismiss()
            }
        })
        mCustomDialog.show()
        doKeepDialog(mCustomDialog)
    }

    /**
     * Binds the settings views and their listeners.
     */
    private fun setContents() {
        // Publishes this activity through the companion's instance field.
        instance = this
        sessionManager = SessionManager(this)
        // A stored size outside 12..100 is replaced by 20 and saved. For example, 150 becomes 20,
        // while 12 and 100 are kept as they are.
        fontSize = if (sessionManager!!.fontSize >= 12 && sessionManager!!.fontSize <= 100) {
            sessionManager!!.fontSize
        } else {
            sessionManager!!.saveFontSize(20)
            sessionManager!!.fontSize
        }

        // The first child of android.R.id.content is the root of activity_settings.
        // Global.setTheme styles that root with the saved session settings.
        val contentLayout = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        Global.setTheme(contentLayout, sessionManager)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = this.getString(R.string.settings)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        tv_fontSize = findViewById<TextView>(R.id.tv_fontSize)
        colorStyle = findViewById<LinearLayout>(R.id.lnr_color_style)
        val tv_changePin = findViewById<TextView>(R.id.tv_changePin)

        tv_dateFormats = findViewById<TextView>(R.id.tv_dateFormats)
        tv_theme = findViewById<TextView>(R.id.tv_theme)
        val tv_exportShare = findViewById<TextView>(R.id.tv_exportShare)

        chb_pin = findViewById<CheckBox>(R.id.chb_pin)
        // The checkbox mirrors the saved lock state. onResume sets it again after PinLockActivity
        // returns.
        chb_pin!!.isChecked = sessionManager!!.pinLock
        chb_pin!!.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // Ticking the box only starts PinLockActivity and saves nothing here. Unticking
                // saves false at once. onResume then shows whatever pinLock holds.
                if ((v as CheckBox).isChecked) {
                    chb_pin!!.isChecked = true
                    startActivity(
                        Intent(this@SettingActivity, PinLockActivity::class.java)
                    )
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                } else {
                    chb_pin!!.isChecked = false
                    sessionManager!!.savePinLock(false)
                }
            }
        })
        val lnr_clearSearchHistory = findViewById<LinearLayout>(R.id.lnr_clearSearchHistory)
        val lnr_resetAll = findViewById<LinearLayout>(R.id.lnr_resetAll)

        val lnr_theme = findViewById<LinearLayout>(R.id.lnr_theme)
        val tv_googleDriveSync = findViewById<TextView>(R.id.tv_googleDriveSync)
        val tv_importDatabase = findViewById<TextView>(R.id.tv_importDatabase)
        val tv_exportDatabase = findViewById<TextView>(R.id.tv_exportDatabase)
        val tv_exportToPDF = findViewById<TextView>(R.id.tv_exportToPDF)
        // Shows the size as a percentage, such as 20 %, and today's date in the saved format.
        tv_fontSize!!.text = fontSize.toString() + " %"
        tv_dateFormats!!.text = Global.getCurrentDate(sessionManager!!.dateFormat)
        tv_fontSize!!.setOnClickListener(this)
        tv_dateFormats!!.setOnClickListener(this)
        tv_exportShare.setOnClickListener(this)
        tv_changePin.setOnClickListener(this)
        colorStyle!!.setOnClickListener(this)
        lnr_clearSearchHistory.setOnClickListener(this)
        lnr_resetAll.setOnClickListener(this)
        lnr_theme.setOnClickListener(this)
        tv_googleDriveSync.setOnClickListener(this)
        tv_importDatabase.setOnClickListener(this)
        tv_exportDatabase.setOnClickListener(this)
        tv_exportToPDF.setOnClickListener(this)


        subscription = findViewById<TextView>(R.id.subscription)

        fontName = findViewById<TextView>(R.id.fontName)
        fontName?.text = sessionManager!!.textFont

        if (subscription != null) {
            subscription!!.setOnClickListener {
                startActivity(Intent(this, SubscriptionActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }


        days = findViewById<LinearLayout>(R.id.days)
        time = findViewById<LinearLayout>(R.id.timeSelected)
        switchReminder = findViewById<LinearLayout>(R.id.reminderswitch)
        timeText = findViewById<TextView>(R.id.timeForReminder)
        reminderCheckbox = findViewById<CheckBox>(R.id.reminderCheckbox)

        sharedPref = getSharedPreferences(getString(R.string.preference_file_name), MODE_PRIVATE)

        // Defaults to all seven days. The saved value may be comma separated, like this default,
        // or space separated with a leading space, as the Done button writes it.
        val reminderDays = sharedPref?.getString(
            "daysForReminder",
            "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday"
        )

        // A day is ticked when its name appears anywhere in the saved string, so both separators
        // work. A saved value of " Monday Friday" ticks indices 0 and 4 only.
        for (i in listItems.indices) {
            if (listItems[i] in reminderDays!!) {
                checkedItems[i] = true
            } else checkedItems[i] = false
        }
        // For example, 14:05 shows as 02:05 PM, 12:30 as 12:30 PM and 0:45 as 12:45 AM. Other
        // morning times are shown as stored, with AM added.
        if (sharedPref != null && (sharedPref!!.contains("timeForReminder") == true)) {
            val timeForReminder = sharedPref!!.getString("timeForReminder", "10:00 AM")
            // stored as 24-hour "HH:mm", shown in 12-hour form
            val timeParts = timeForReminder!!.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            var hour = timeParts[0].toInt()
            if (hour >= 12) {
                if (hour > 12) {
                    hour -= 12
                    if (hour > 9) {
                        timeText?.text = hour.toString() + ":" + timeParts[1] + " PM"
                    } else
                        timeText?.text = "0" + hour.toString() + ":" + timeParts[1] + " PM"
                } else {
                    if (hour > 9) {
                        timeText?.text = hour.toString() + ":" + timeParts[1] + " PM"
                    } else
                        timeText?.text = "0" + hour.toString() + ":" + timeParts[1] + " PM"

                }
            } else {
                if (hour == 0) timeText?.text = "12" + ":" + timeParts[1] + " AM"
                else
                    timeText?.text = timeForReminder + " AM"
            }
        } else {
            // With no saved time the label shows 10:00 AM. Nothing is written until the time
            // picker is used.
            timeText?.text = "10:00 AM"
            sharedPref?.getString("timeForReminder", "10:00 AM")

        }

        // The reminder defaults to active. An inactive reminder dims the day and time rows to half
        // opacity.
        val reminderActive = sharedPref?.getBoolean("reminderActive", true)
        if (reminderActive != null) {
            reminderCheckbox?.isChecked = reminderActive
        }


        if (!reminderActive!!) {
            days?.alpha = .5f
            time?.alpha = .5f
        } else {
            days?.alpha = 1f
            time?.alpha = 1f
        }
        /// OnclickListener reminder onclick switch
        reminderCheckbox?.setOnCheckedChangeListener { compoundButton, b -> }
        // Every value here comes from the checkbox state before the click, and the box is flipped
        // last. A checked box saves false, makes the rows unclickable, dims them, then unchecks.
        switchReminder?.setOnClickListener {
            sharedPref = getSharedPreferences(getString(R.string.preference_file_name), MODE_PRIVATE)

            editor = sharedPref?.edit()

            editor?.putBoolean("reminderActive", !reminderCheckbox!!.isChecked)
            editor?.commit()


            days?.isClickable = !reminderCheckbox!!.isChecked
            time?.isClickable = !reminderCheckbox!!.isChecked
            if (reminderCheckbox!!.isChecked){
                days?.alpha = .5f
                time?.alpha = .5f
            } else {
                days?.alpha = 1f
                time?.alpha = 1f
            }

            reminderCheckbox?.isChecked = !reminderCheckbox!!.isChecked


        }

        /// OnclickListener  for days
        days?.setOnClickListener {

            // The dialog updates checkedItems in place as entries are toggled, so Done reads the
            // array directly. Names are saved space separated with a leading space, such as "
            // Monday Wednesday".
            val mBuilder = AlertDialog.Builder(this)
            mBuilder.setMultiChoiceItems(
                listItems as Array<CharSequence>,
                checkedItems
            ) { dialogInterface, position, isChecked -> }
            mBuilder.setPositiveButton("Done") { dialogInterface, which ->
                var item = ""
                for (i in listItems.indices) {
                    if (checkedItems[i]) {
                        item = "$item ${listItems[i]}"
                    }
                }
                sharedPref = getSharedPreferences(
                    getString(R.string.preference_file_name),
                    MODE_PRIVATE
                )

                editor = sharedPref?.edit()
                editor?.putString("daysForReminder", item)
                editor?.commit()
                dialogInterface.dismiss()
            }

            val mDialog = mBuilder.create()
            mDialog.show()
        }

        /// OnClickListener for time
        time?.setOnClickListener {
            // Create time picker dialog
            val calendar = Calendar.getInstance()
            // The picker opens at the current time, not at the saved one, and shows a 12-hour
            // clock because the last argument is false.
            val minute = calendar.get(Calendar.MINUTE)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)


            //create a TimePickerDialog with button
            picker = TimePickerDialog(
                this,
                R.style.DialogTheme,
                { view, hourOfDay, minute ->
                    var hour = hourOfDay
                    // hour becomes the 12-hour value for the label, while hourOfDay is what gets
                    // saved. Midnight stays 0 here until the label code turns it into 12.
                    var amORpm = ""
                    if (hour >= 12) {
                        amORpm = " PM"
                    } else amORpm = " AM"
                    if (hour > 12) hour -= 12
                    sharedPref = getSharedPreferences(
                        getString(R.string.preference_file_name),
                        MODE_PRIVATE
                    )

                    editor = sharedPref?.edit()
                    // A one-digit minute is padded with a zero in both the label and the saved
                    // value. For example, 20:30 saves 20:30 and shows 08:30 PM, and 14:05 saves
                    // 14:05 and shows 02:05 PM.
                    if (minute.toString().length > 1) {
                        if (hour.toString().length > 1) {
                            editor?.putString("timeForReminder", hourOfDay.toString() + ":" + minute)
                            timeText?.text = "$hour:$minute$amORpm"

                        } else {
                            editor?.putString("timeForReminder", hourOfDay.toString() + ":" + minute)
                            if (hour == 0) timeText?.text =
                                "12" + ":" + minute + amORpm
                            else timeText?.text =
                                "0" + hour.toString() + ":" + minute + amORpm
                        }
                    } else {
                        if (hourOfDay.toString().length > 1) {
                            editor?.putString(
                                "timeForReminder",
                                "$hourOfDay:0$minute"
                            )
                            if (hour < 10) {
                                timeText?.text =
                                    "0" + hour.toString() + ":" + "0" + minute + amORpm
                            } else {
                                timeText?.text =
                                    hour.toString() + ":" + "0" + minute + amORpm
                            }
                        } else {
                            // A one-digit hour with a one-digit minute saves both padded. For
                            // example, 7:03 is saved as 07:03 and shown as 07:03 AM.
                            editor?.putString(
                                "timeForReminder",
                                "0" + hourOfDay.toString() + ":" + "0" + minute
                            )
                            if (hour == 0) timeText?.text =
                                "12" + ":" + "0" + minute + amORpm
                            else timeText?.text =
                                "0" + hour.toString() + ":" + "0" + minute + amORpm
                        }
                    }
                    editor?.commit()
                },
                hour,
                minute,
                false
            )
            picker!!.show()
        }




    }

    /**
     * The toolbar's up arrow closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resumes the action that asked for storage permission, matched by request code. A denied or
     * cancelled request, which gives a non-granted or empty array, does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_NOTES_EXPORT -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    showExportDialog()
                }
            }
            MY_NOTES_IMPORT -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImportDialog()
            }
            EXPORT_TO_PDF -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Repeats the loading and dialog steps of exportToPdfDialog inline. A change
                    // to one needs the same change in the other for both entry points to behave
                    // alike.
                    notesMasterArrayList.clear()
                    dbHelper = NotesData(this)
                    val db_NotesMaster_cursor = dbHelper!!.getNotesSortData("notes_Master", "notes_created_date", "DESC")
                    db_NotesMaster_cursor!!.count
                    if (db_NotesMaster_cursor != null && db_NotesMaster_cursor.moveToFirst()) {
                        while (!db_NotesMaster_cursor.isAfterLast) {
                            val db_notesMaster_Model = NotesMaster()

                            db_notesMaster_Model.notesID = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_id"))
                            db_notesMaster_Model.notesTitle = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_title"))
                            db_notesMaster_Model.notesWeek = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_week"))
                            db_notesMaster_Model.notesMonth = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_month"))
                            db_notesMaster_Model.notesYear = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_year"))
                            db_notesMaster_Model.notesDescription = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_description"))
                            db_notesMaster_Model.notesCreatedDate = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_created_date"))
                            db_notesMaster_Model.notesUpdatedDate = db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_updated_date"))
                            addNotesImage(db_notesMaster_Model, db_NotesMaster_cursor.getString(db_NotesMaster_cursor.getColumnIndexOrThrow("notes_id")))

                            notesMasterArrayList.add(db_notesMaster_Model)
                            db_NotesMaster_cursor.moveToNext()
                        }
                    }
                    db_NotesMaster_cursor.close()
                    val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(this)
                    builder.setTitle("Export to PDF")

                    //list of items
                    val items = arrayOf<String>("All entries", "Date Range")
                    exportTypeSelected = "AllEntries"

                    builder.setSingleChoiceItems(items, 0) { dialog: DialogInterface, which: Int ->
                        when (which) {
                            0 -> exportTypeSelected = "AllEntries"
                            else -> {
                                exportTypeSelected = "DateRange"


                                val builder = MaterialDatePicker.Builder.dateRangePicker()
                                builder.setTitleText("Select a date range")
                                val picker = builder.build()
                                picker.show(this.supportFragmentManager, "DATE_PICKER")
                                picker.addOnPositiveButtonClickListener { dateRangePicker ->
                                    val startDate = dateRangePicker.first
                                    val endDate = dateRangePicker.second
                                    initiateNewExportBuilder(startDate!!, endDate!!, notesMasterArrayList)
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                    builder.setPositiveButton("Export") { dialog, which ->
                        when (exportTypeSelected) {
                            "AllEntries" -> {
                                //.........Save all entries to PDF
                                SaveToPDF(notesMasterArrayList)
                            }
                            "DateRange" -> {
                                val builder: androidx.appcompat.app.AlertDialog.Builder =
                                    androidx.appcompat.app.AlertDialog.Builder(this)
                                builder.setMessage("Please select date range")
                                    .setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
                                    .show()
                            }
                            else -> {
                            }
                        }
                    }
                    builder.setNegativeButton("Cancel", null)

                    //.......Create and show alert
                    val dialog: androidx.appcompat.app.AlertDialog = builder.create()
                    dialog.show()
                }
            }
            EXPORT_SHARE_DATABASE ->                 // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    try {
                        cloudExport()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            // Code 1002 comes from deviceImport and opens FilePickerActivity, whose result returns
            // under REQUEST_FILE_PICKER.
            1002 -> startActivityForResult(Intent(this, FilePickerActivity::class.java), REQUEST_FILE_PICKER)
            else -> {
            }
        }
    }

    /**
     * Disconnects the Drive client, when one exists, every time the screen stops.
     */
    override fun onStop() {
        super.onStop()
        if (mGoogleApiClient != null) mGoogleApiClient!!.disconnect()
        super.onPause()
    }

    /**
     * Once the Drive client connects, the search task finds and deletes an old backup and then
     * uploads a new one. CreateFileAsyncTask runs directly only when starting the search throws.
     */
    override fun onConnected(connectionHint: Bundle?) {
        Global.printLog(
            "onConnected",
            "======================="
        )
        try {
            SearchFileAsyncTask(this).execute()
        } catch (e: Exception) {
            CreateFileAsyncTask(this).execute()
        }
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * Without a resolution, Play services shows its own error dialog for the error code. With one,
     * the user goes through the resolution flow under REQUEST_CODE_RESOLUTION.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        Global.printLog(
            "onConnectionFailed",
            "=======================" + result.errorCode + "==hasResolution=" + result.hasResolution()
        )
        if (!result.hasResolution()) {
            val errorDialog =
                GoogleApiAvailability.getInstance()
                    .getErrorDialog(this, result.errorCode, 0)
            errorDialog!!.show()
            return
        }
        try {
            result.startResolutionForResult(
                this,
                REQUEST_CODE_RESOLUTION
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }

    }


    /**
     * Searches the Drive root for children with the SQLite MIME type whose title contains
     * MyNotesDairy.db. It returns the first match as a DriveFile, or null on failure. await blocks
     * the calling thread, which here is SearchFileAsyncTask's doInBackgroundConnected.
     */
    private fun getAllFilesAndFoldersFromDrive(): DriveFile? {
        val query: Query = Query.Builder().addFilter(
            Filters.and(
                Filters.eq(SearchableField.MIME_TYPE, "application/x-sqlite3"),
                Filters.contains(SearchableField.TITLE, "MyNotesDairy.db")
            )
        ).build()
        val folder = getFolder()
        val result: DriveApi.MetadataBufferResult = folder!!.queryChildren(mGoogleApiClient, query).await()
        if (!result.status.isSuccess) {
            return null
        }
        val iterator: Iterator<Metadata> = result.metadataBuffer.iterator()

        // With no match, the buffer is closed here; iterator.next then throws, and the catch turns
        // that into a null result.
        if (!iterator.hasNext()) result.metadataBuffer.close()
        var driveFile: DriveFile? = null
        try {
            // The DriveId is encoded to a string and decoded back before asDriveFile is called.
            driveFile = DriveId.decodeFromString(iterator.next().driveId.toString()).asDriveFile()
            result.metadataBuffer.close()
            return driveFile
        } catch (e: Exception) {
            // no matching file in the folder
        }
        return null
    }

    private fun getFolder(): DriveFolder? {
        return Drive.DriveApi.getRootFolder(mGoogleApiClient)
    }


    /**
     * Uploads MyNotes.db to the Drive root as MyNotesDairy.db and returns the new file's metadata,
     * or null at the first failed step.
     */
    inner class CreateFileAsyncTask(context: Context?) :
        ApiClientAsyncTask<Void?, Void?, Metadata>(context) {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Each Drive call is awaited before the next one, so metadata is read only after
         * createFile reports success.
         */
        override fun doInBackgroundConnected(vararg params: Void?): Metadata? {
            val result = Drive.DriveApi.newDriveContents(
                getGoogleApiClient()
            )
                .await()
            if (!result.status.isSuccess) {
                return null
            }
            // This second contents request only reports failure through driveContentsCallback. Its
            // contents are not used, and the callback discards them.
            Drive.DriveApi.newDriveContents(getGoogleApiClient())
                .setResultCallback(getDriveContentsCallback())
            // create new contents resource
            val driveContents = result.driveContents
            val databaseFile = getDatabasePath("MyNotes.db")
            var changeSet: MetadataChangeSet? = null
            // file2Os closes the Drive output stream in every case after the null check. changeSet
            // stays null when the copy fails, and then the upload fails.
            if (driveContents != null && file2Os(driveContents.outputStream, databaseFile)) {
                changeSet = MetadataChangeSet.Builder()
                    .setTitle("MyNotesDairy.db")
                    .setMimeType("application/x-sqlite3")
                    .build()
            }
            // changeSet ?: return null ends the task, with no file created, when the copy into
            // driveContents failed.
            val driveFileResult = Drive.DriveApi.getRootFolder(getGoogleApiClient())!!
                .createFile(
                    getGoogleApiClient(),
                    changeSet ?: return null,
                    driveContents
                )
                .await()
            if (!driveFileResult.status.isSuccess) {
                return null
            }
            Global.printLog(
                "result=getDriveId===",
                "====" + driveFileResult.driveFile.driveId
            )
            val getMetadataResult = driveFileResult.driveFile.getMetadata(
                getGoogleApiClient()
            ).await()
            return if (getMetadataResult.status.isSuccess) {
                getMetadataResult.metadata
            } else null
        }

        /**
         * Closes the progress dialog that SearchFileAsyncTask opened, then reports failure in a
         * toast or success in a dialog.
         */
        override fun onPostExecute(result: Metadata?) {
            super.onPostExecute(result)
            if (mImportDialog != null && mImportDialog!!.isShowing) DialogUtils.dismissDialog(
                mImportDialog
            )
            if (result == null) {
                Global.showToastMessage(
                    this@SettingActivity,
                    "Error while creating the file."
                )
                return
            }
            DialogUtils.showMsgDialog(
                this@SettingActivity,
                "Export Application Data",
                "Application data is exported to Google Drive successfully."
            )
        }
    }


    /**
     * Shows a progress dialog, looks up the previous backup on Drive, then hands over to
     * CreateFileAsyncTask, which closes that dialog when it finishes.
     */
    inner class SearchFileAsyncTask(context: Context) : ApiClientAsyncTask<Void?, Void?, DriveFile?>(context) {
        override fun onPreExecute() {
            super.onPreExecute()
            mImportDialog =
                DialogUtils.displayProgressDialog(this@SettingActivity)
            if (mImportDialog != null) mImportDialog!!.show()
        }

        override fun doInBackgroundConnected(vararg params: Void?): DriveFile? {
            return getAllFilesAndFoldersFromDrive()
        }

        override fun onPostExecute(foundFile: DriveFile?) {
            super.onPostExecute(foundFile)
            // A found backup is deleted. The callback only returns early on failure and changes
            // nothing.
            if (foundFile != null) {
                foundFile.delete(mGoogleApiClient)
                    .setResultCallback(object: ResultCallback<com.google.android.gms.common.api.Status> {
                        override fun onResult(status: com.google.android.gms.common.api.Status) {
                            if (!status.isSuccess) {
                                return
                            }
                        }
                    })
            }
            // The upload starts right away, whether or not a file was found, and without waiting
            // for the delete callback.
            CreateFileAsyncTask(this@SettingActivity).execute()
        }

    }

    /**
     * Logs, then delegates to uploadBackupToDownloads. That method catches its own exceptions, so
     * callers' IOException handlers get none from the copy.
     */
    @Throws(IOException::class)
    private fun cloudExport() {
        Global.printLog(
            "dialog",
            "cloudExport called 11"
        )
        uploadBackupToDownloads()
    }

    /**
     * Copies MyNotes.db into the public Downloads folder as database_copy_ plus month-day-year and
     * hour-minute-second with a .bak extension, then shares it through ShareDocument.
     * Calendar.MONTH counts from 0, hence the +1. No field is zero-padded, so 9 seconds past 14:05
     * gives 14-5-9.
     */
    @Throws(IOException::class)
    fun uploadBackupToDownloads() {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        val sd = File(folder)
        // The mkdir result is not checked; the copy runs only if the path is a directory
        // afterwards.
        sd.mkdir()
        try {
            if (sd.isDirectory) {

                val currentDB = getDatabasePath("MyNotes.db")
                val `in`: InputStream = FileInputStream(currentDB)

                val cal = Calendar.getInstance()
                val backUpFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path +
                    "/database_copy_" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE) + "-" + cal.get(Calendar.YEAR) + " " + cal.get(Calendar.HOUR_OF_DAY) + "-" + cal.get(Calendar.MINUTE) + "-" + cal.get(Calendar.SECOND) + ".bak"
                val out: OutputStream = FileOutputStream(backUpFileName)
                val buf = ByteArray(1024)
                var len: Int
                while (`in`.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
                out.flush()
                out.close()
                `in`.close()
                ShareDocument(File(backUpFileName))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Device export writes a timestamped copy through exportDatabaseFileTask. Cloud export copies
     * to Downloads and opens the share chooser through cloudExport.
     */
    private fun showExportDialog() {
        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = layoutInflater
        val alertlayout = inflater.inflate(R.layout.alert_local_cloud, null)
        builder.setView(alertlayout)
        val title = alertlayout.findViewById<TextView>(R.id.tv_title)
        val deviceExportText = alertlayout.findViewById<TextView>(R.id.tv_device)
        val cloudExportText = alertlayout.findViewById<TextView>(R.id.tv_cloud)
        builder.setNegativeButton("Cancel") { dialogInterface, i -> dialogInterface.dismiss() }
        title.text = "Export"
        deviceExportText.text = "Export to device"
        cloudExportText.text = "Export to cloud"
        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        deviceExportText.setOnClickListener {
            exportDatabaseFileTask().execute()
            dialog.dismiss()
        }
        cloudExportText.setOnClickListener {
            Global.printLog(
                "dialog",
                "cloudExport called"
            )
            try {
                cloudExport()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            dialog.dismiss()
        }
        dialog.show()
        doKeepDialog(dialog)
    }


    /**
     * Opens a plain-text share chooser with fixed text, using the app name as the subject.
     */
    private fun showShareChooserDialog() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Share your text here")
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, getString(R.string.choose_any)))
    }

    /**
     * Copies MyNotes.db as MyNotesDairy.db into a MyNotesDairy folder, under Documents from
     * Android 11 or under the storage root before it. It then shares the copy through
     * FileProvider.
     */
    fun exportAndShareDatabse() {
        try {
            val mProgressDialog: Dialog? = DialogUtils.displayProgressDialog(this@SettingActivity)
            val myDirectory: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS
                ).absolutePath + "/MyNotesDairy/"
            ) else File(
                Environment.getExternalStorageDirectory().absolutePath +
                    "/MyNotesDairy/"
            )
            if (!myDirectory.exists()) {
                myDirectory.mkdirs()
            }
            var dest: File? = null
            var source: File? = null
            try {
                // The source path is built from the data directory and the package name. File
                // collapses the doubled slashes when it normalises the path.
                val sd: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                else Environment.getExternalStorageDirectory()
                val data = Environment.getDataDirectory()
                // When storage cannot be written, dest stays null and dest!! below throws. The
                // outer catch prints that, and no share starts.
                if (sd.canWrite()) {
                    val currentDBPath = "//data//" + packageName + "//databases//MyNotes.db"
                    source = File(data, currentDBPath)
                    dest = File(myDirectory, "MyNotesDairy.db")
                    if (source.exists()) {
                        val src: FileChannel = FileInputStream(source).channel
                        val dst: FileChannel = FileOutputStream(dest).channel
                        dst.transferFrom(src, 0, src.size())
                        src.close()
                        dst.close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (mProgressDialog != null && mProgressDialog.isShowing) DialogUtils.dismissDialog(
                mProgressDialog
            )
            val fileUri: Uri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".provider",
                dest!!
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "*/*"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            // Assigning flags replaces any earlier flags. The read grant is added afterwards, so
            // both flags are kept.
            shareIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(shareIntent, "Share Notes Dairy"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Streams the live MyNotes.db into the given output. copyFile closes both channels when it is
     * done.
     */
    @Throws(IOException::class)
    fun exportDatabase(newDbStream: FileOutputStream) {
        val currentDBPath = this.getDatabasePath("MyNotes.db").path
        val applicationDB = File(currentDBPath)
        copyFile(FileInputStream(applicationDB), newDbStream)
    }

    /**
     * Transfers the whole source with one transferTo call from position 0. The nested finally
     * still closes toChannel when closing fromChannel throws.
     */
    @Throws(IOException::class)
    fun copyFile(fromFile: FileInputStream, toFile: FileOutputStream) {
        var fromChannel: FileChannel? = null
        var toChannel: FileChannel? = null
        try {
            fromChannel = fromFile.channel
            toChannel = toFile.channel
            fromChannel.transferTo(0, fromChannel.size(), toChannel)
        } finally {
            try {
                fromChannel?.close()
            } finally {
                toChannel?.close()
            }
        }
    }

    /**
     * Separator chunk rebuilt by createDashedLines and added after each note in the PDF.
     */
    var linebreak: Chunk? = null
    private var mAdView: AdView? = null
    /**
     * Assigned in setContents and again in addBanner. Most methods dereference it with !!, so they
     * must run after onCreate has called setContents.
     */
    private var sessionManager: SessionManager? = null

    /**
     * Shows a progress dialog and copies the live database to MyDairy_Backup plus a
     * yyyy_MM_dd_HH_mm_ss timestamp, with a .db extension. The result is whether that file exists
     * afterwards.
     */
    private inner class exportDatabaseFileTask :
        AsyncTask<String?, Void?, Boolean>() {
        var mDialog: Dialog? = null
        override fun onPreExecute() {
            mDialog = DialogUtils.displayProgressDialog(this@SettingActivity)
            if (mDialog != null) mDialog!!.show()
        }

        override fun doInBackground(vararg params: String?): Boolean? {
            val myDirectory: File

            // have the object build the directory structure, if needed.
            myDirectory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS
                ).absolutePath + "/MyNotesDairy/"
            ) else File(
                Environment.getExternalStorageDirectory().absolutePath +
                    "/MyNotesDairy/"
            )
            if (!myDirectory.exists()) {
                myDirectory.mkdirs()
            }
            // With second precision, exports made at least one second apart get different names
            // and do not overwrite each other.
            val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
            val dest = File(myDirectory, "" + "MyDairy" + "_" + "Backup" + timeStamp + ".db")
            try {
                exportDatabase(FileOutputStream(dest))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return if (dest.exists()) {
                true
            } else {
                false
            }
        }

        override fun onPostExecute(result: Boolean?) {
            if (mDialog != null && mDialog!!.isShowing) DialogUtils.dismissDialog(
                mDialog
            )
            if (result != true) {
                Global.showToastMessage(this@SettingActivity, "Error while creating the file.")
                return
            }
            DialogUtils.showMsgDialog(
                this@SettingActivity,
                "Export Application Data",
                "Application data is exported to device successfully."
            )
        }
    }

    /**
     * Merges the imported copy into the live database in the background, then deletes the copy and
     * shows the success dialog, or an error when the copy holds no notes table.
     */
    inner class ImportDatabaseFileTask :
        AsyncTask<String?, Void?, Boolean>() {
        /**
         * Uses the shared mImportDialog so onPostExecute can close it.
         */
        override fun onPreExecute() {
            mImportDialog =
                DialogUtils.displayProgressDialog(this@SettingActivity)
            if (mImportDialog != null) mImportDialog!!.show()
        }

        override fun doInBackground(vararg params: String?): Boolean? {
            selectedFilePath = getDatabasePath(NotesData.IMPORTED_DATABASE_NAME).absolutePath
            dbHelper = NotesData(this@SettingActivity)

            // deleteAll runs on the live database before isTableExists is checked on the imported
            // copy; it removes only the notes that the copy holds.
            dbHelper!!.deleteAll()
            importDatabaseHelper =
                NotesData(this@SettingActivity, getDatabasePath(NotesData.IMPORTED_DATABASE_NAME).path)
            // The imported copy is opened through its own helper before the table check.
            importDatabaseHelper!!.openImportDB()
            // A file without a notes_Master table is treated as not a notes database, and nothing
            // is merged.
            val isNotesDatabase = importDatabaseHelper!!.isTableExists("notes_Master")
            if (isNotesDatabase) {
                import_DataToExistingDB()
            }
            return isNotesDatabase
        }

        override fun onPostExecute(result: Boolean?) {
            // The copy is deleted whether or not the merge ran, so the next import starts with no
            // leftover file.
            val dbImportFile = File(getDatabasePath(NotesData.IMPORTED_DATABASE_NAME).path)
            if (dbImportFile.exists()) {
                dbImportFile.delete()
            }
            if (mImportDialog != null && mImportDialog!!.isShowing) DialogUtils.dismissDialog(
                mImportDialog
            )
            if (result == true) showMsgDialog()
            else Global.snackErrorMessage(this@SettingActivity, "Invalid file type.Please choose valid file!")
        }
    }

    private fun encodeCodepoint(codePoint: Int): String {
        val chars = Character.toChars(codePoint)
        val result = StringBuilder()
        for (ch in chars) {
            result.append(String.format("\\u%04X", ch.code))
        }
        return result.toString()
    }

    /**
     * The seek bar runs at twice the percent: fontSize 20 sets progress 40, and progress 61 reads
     * back as 30 by integer division. Progress values outside 12..100 after halving are ignored,
     * so the preview and fontSize keep the last accepted value.
     */
    private fun showFontAlert() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_font_seekbar)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tv_font_Size = dialog.findViewById<TextView>(R.id.tv_font_Size)
        val tv_selectedFontSize = dialog.findViewById<TextView>(R.id.tv_selectedFontSize)
        val seekbar_font = dialog.findViewById<SeekBar>(R.id.seekbar_font)
        val btn_ok = dialog.findViewById<Button>(R.id.btn_ok)
        val btn_cancel = dialog.findViewById<Button>(R.id.btn_cancel)
        tv_font_Size.textSize = fontSize.toFloat()
        tv_selectedFontSize.text = "$fontSize %"
        seekbar_font.progress = fontSize * 2
        // OK saves fontSize when it is in range and updates the row label to match.
        btn_ok.setOnClickListener {
            if (fontSize >= 12 && fontSize <= 100) sessionManager!!.saveFontSize(
                fontSize
            )
            tv_fontSize!!.text = fontSize.toString() + " %"
            dialog.dismiss()
        }
        btn_cancel.setOnClickListener { dialog.dismiss() }
        seekbar_font.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val newSize = progress / 2
                if (newSize >= 12 && newSize <= 100) {
                    fontSize = newSize
                    tv_font_Size.textSize = fontSize.toFloat()
                    tv_selectedFontSize.text = "$fontSize %"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        dialog.show()
        doKeepDialog(dialog)
    }

    /**
     * Lists custom_dateArrayList, which onClick rebuilds before each call, through
     * CustomDateAdapter. OK shows today's date in selectedDateFormat and saves that format.
     */
    private fun showDateFormatAlert() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_date_formats)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val listView = dialog.findViewById<ListView>(R.id.lv_upgrades)
        customDateAdapter = CustomDateAdapter(this, custom_dateArrayList)
        listView.adapter = customDateAdapter
        val btn_ok = dialog.findViewById<Button>(R.id.btn_ok)
        val btn_cancel = dialog.findViewById<Button>(R.id.btn_cancel)

        btn_ok.setOnClickListener {
            tv_dateFormats!!.text = Global.getCurrentDate(selectedDateFormat)
            sessionManager!!.saveDateFormat(selectedDateFormat)
            dialog.dismiss()
        }
        btn_cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
        doKeepDialog(dialog)
    }

    /**
     * Reuses the date-format layout for custom_themeArrayList and relabels its heading. OK only
     * shows selectedTheme on the theme row; it saves nothing here.
     */
    private fun showThemeAlert() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_date_formats)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val listView = dialog.findViewById<ListView>(R.id.lv_upgrades)
        customThemeAdapter = CustomThemeAdapter(this, custom_themeArrayList)
        listView.adapter = customThemeAdapter
        val tv_font_Size = dialog.findViewById<TextView>(R.id.tv_font_Size)
        val btn_ok = dialog.findViewById<Button>(R.id.btn_ok)
        val btn_cancel = dialog.findViewById<Button>(R.id.btn_cancel)
        tv_font_Size.text = "Select Theme"

        btn_ok.setOnClickListener {
            tv_theme!!.text = selectedTheme
            dialog.dismiss()
        }
        btn_cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
        doKeepDialog(dialog)
    }

    /**
     * Re-reads state that can change while another screen is on top: the PIN checkbox, the saved
     * theme and the font name.
     */
    override fun onResume() {
        super.onResume()
        chb_pin!!.isChecked = sessionManager!!.pinLock
        val contentLayout =
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        Global.setTheme(contentLayout, sessionManager)
        fontName!!.text = sessionManager!!.textFont
    }

    /**
     * Compares class names against every running service that ActivityManager reports.
     * Int.MAX_VALUE puts no limit on how many are returned.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Collects all image_Master rows for notesId into one list, fetching bytes per image_id
     * through getNotesImage, and assigns that list to the note. A note with no rows gets an empty
     * list. dbHelper must be set first; an exception is printed and the loop stops.
     */
    fun addNotesImage(notesMaster: NotesMaster, notesId: String?) {
        val arrayimage = ArrayList<ImageMaster>()
        try {
            val db_item_Cursor = dbHelper!!.getRowData("image_Master", "notes_id", notesId)
            if (db_item_Cursor != null && db_item_Cursor.moveToFirst()) {
                while (!db_item_Cursor.isAfterLast) {
                    val db_notesImageMaster_Model = ImageMaster()
                    db_notesImageMaster_Model.notesId = notesId
                    db_notesImageMaster_Model.imageId = db_item_Cursor.getString(db_item_Cursor.getColumnIndexOrThrow("image_id"))
                    db_notesImageMaster_Model.eventImage = dbHelper!!.getNotesImage("image_Master", db_item_Cursor.getString(db_item_Cursor.getColumnIndexOrThrow("image_id")))
                    arrayimage.add(db_notesImageMaster_Model)
                    notesMaster.imageMasterArrayList = arrayimage
                    db_item_Cursor.moveToNext()
                }
            } else {
                notesMaster.imageMasterArrayList = arrayimage
            }
            if (db_item_Cursor != null) {
                db_item_Cursor.close()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Asks whether to save the PDF on the device, or to save it and open the share sheet. Both
     * choices write the same file through downloadPDFfile.
     */
    private fun SaveToPDF(arraylist: ArrayList<NotesMaster>) {
        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater  = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.alert_local_cloud, null)
        builder.setView(dialogLayout)
        val tv_title = dialogLayout.findViewById<TextView>(R.id.tv_title)
        val tv_device = dialogLayout.findViewById<TextView>(R.id.tv_device)
        val tv_cloud = dialogLayout.findViewById<TextView>(R.id.tv_cloud)
        builder.setNegativeButton("Cancel") { dialogInterface, i -> dialogInterface.dismiss() }
        tv_title.text = "Export"
        tv_device.text = "Export to Device"
        tv_cloud.text = "Export to Cloud"
        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        tv_device.setOnClickListener {
            downloadPDFfile(arraylist, false) //download file in local device
            dialog.dismiss()
        }
        tv_cloud.setOnClickListener {
            Global.printLog(
                "dialog",
                "cloudExport called"
            )
            downloadPDFfile(arraylist, true) //download and share file to cloud
            dialog.dismiss()
        }
        dialog.show()
        doKeepDialog(dialog)
    }

    /**
     * Writes the notes to a timestamped PDF in the MyNotesDairy folder, under Documents from
     * Android 11 or under the storage root before it. The document is built on a new thread while
     * a progress dialog shows. Each note adds a date cell, a title cell, one cell per description
     * line, its images and a dashed separator.
     */
    fun downloadPDFfile(arrayList: ArrayList<NotesMaster>, wantToShare: Boolean) {
        val myDirectory: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
            ).absolutePath + "/MyNotesDairy/"
        ) else File(
            Environment.getExternalStorageDirectory().absolutePath +
                "/MyNotesDairy/"
        )
        myDirectory.mkdir()
        val cal = Calendar.getInstance()
        if (myDirectory.isDirectory) {
            // Named like the Downloads backup: MONTH plus 1, and no field zero-padded.
            val databasePath = myDirectory.path + "/MyNotesDairy_" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE) + "-" + cal.get(Calendar.YEAR) + " " + cal.get(Calendar.HOUR_OF_DAY) + "-" + cal.get(Calendar.MINUTE) + "-" + cal.get(Calendar.SECOND) + ".pdf"
            val progressDialog = ProgressDialog.show(this, "Saving", "Saving Document", true)
            var cell: PdfPCell
            // A one-slot array holds the current table so the thread's lambda can reassign it.
            // Each block gets a fresh one-column table.
            val table = arrayOfNulls<PdfPTable>(1)
            table[0] = PdfPTable(1)
            table[0]!!.widthPercentage = 100f
            Thread {
                val doc = Document()
                var pdfw: PdfWriter? = null
                var pdf_file = File("")
                // textColor is read as hex digits with # prefixed, so a stored FF0000 gives r 255,
                // g 0 and b 0 for every font below.
                val color = Color.parseColor("#" + sessionManager!!.textColor)
                val r = Color.red(color)
                val g = Color.green(color)
                val b = Color.blue(color)

                var fontFromAppTheme: BaseFont? = null
                // When the themed font cannot be built, fontFromAppTheme is null, and that null is
                // what the text Font objects receive.
                fontFromAppTheme = try {
                    val font = sessionManager!!.textFont
                    val textLine = sessionManager!!.textLines
                    Global.getFontFromAppTheme(
                        font,
                        sessionManager,
                        r,
                        g,
                        b,
                        textLine
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: DocumentException) {
                    e.printStackTrace()
                    null
                }
                try {
                    pdf_file = File(databasePath)
                    pdfw = PdfWriter.getInstance(doc, FileOutputStream(pdf_file))
                    doc.open()
                    doc.add(Chunk(""))
                    var dateFont: Font? = null
                    // textLines adds underline. A font name containing Bold or Italic adds that
                    // style, and Bold wins when both appear. The saved percent is used directly as
                    // the point size.
                    dateFont = if (sessionManager!!.textLines == true) {
                        if (sessionManager!!.textFont.contains("Bold")) {
                            Font(
                                fontFromAppTheme,
                                sessionManager!!.fontSize.toFloat(),
                                Font.UNDERLINE or Font.BOLD,
                                BaseColor(r, g, b)
                            )
                        } else if (sessionManager!!.textFont.contains("Italic")) {
                            Font(
                                fontFromAppTheme,
                                sessionManager!!.fontSize.toFloat(),
                                Font.UNDERLINE or Font.ITALIC,
                                BaseColor(r, g, b)
                            )
                        } else {
                            Font(
                                fontFromAppTheme,
                                sessionManager!!.fontSize.toFloat(),
                                Font.UNDERLINE,
                                BaseColor(r, g, b)
                            )
                        }
                    } else {
                        if (sessionManager!!.textFont.contains("Bold")) {
                            Font(
                                fontFromAppTheme,
                                sessionManager!!.fontSize.toFloat(),
                                Font.BOLD,
                                BaseColor(r, g, b)
                            )
                        } else if (sessionManager!!.textFont.contains("Italic")) {
                            Font(
                                fontFromAppTheme,
                                sessionManager!!.fontSize.toFloat(),
                                Font.ITALIC,
                                BaseColor(r, g, b)
                            )
                        } else {
                            Font(
                                fontFromAppTheme,
                                sessionManager!!.fontSize.toFloat(),
                                Font.NORMAL,
                                BaseColor(r, g, b)
                            )
                        }
                    }
                    // The emoji font is loaded from res/font/emojionecolor.otf with Identity-H
                    // encoding and embedded in the PDF.
                    val baseFont =
                        BaseFont.createFont("res/font/emojionecolor.otf", BaseFont.IDENTITY_H, true)
                    var font_emojione: Font? = null
                    font_emojione = if (sessionManager!!.textLines == false) {
                        Font(
                            baseFont,
                            sessionManager!!.fontSize.toFloat(),
                            Font.NORMAL,
                            BaseColor(r, g, b)
                        )
                    } else {
                        Font(
                            baseFont,
                            sessionManager!!.fontSize.toFloat(),
                            Font.UNDERLINE,
                            BaseColor(r, g, b)
                        )
                    }

                    // Created dates are millisecond strings, formatted here with the saved date
                    // pattern.
                    for (i in arrayList.indices) {
                        val date = Global.longToCustomDate(
                            arrayList[i].notesCreatedDate,
                            SimpleDateFormat(sessionManager!!.dateFormat)
                        )
                        val phrase2 = Paragraph(date, dateFont)
                        cell = PdfPCell()
                        cell.addElement(phrase2)
                        cell.verticalAlignment = Element.ALIGN_TOP
                        cell.border = Rectangle.NO_BORDER
                        table[0] = PdfPTable(1)
                        table[0]!!.addCell(cell)
                        doc.add(table[0])

                        //add empty line
                        doc.add(Paragraph("\n"))
                        doc.add(Paragraph("\n"))

                        //For notes title Emoji
                        val colName = Phrase()

                        //Add textchunks and paragraphs
                        colName.add(Chunk(arrayList[i].notesTitle, dateFont))
                        // Each title is written twice: once in dateFont, then once in the emoji
                        // font with spaces and digits removed, which shows only its emoji. For
                        // example, "Trip 2 day ☀" adds "Tripday☀", of which only ☀ shows.
                        colName.add(
                            Chunk(
                                arrayList[i].notesTitle!!.replace(" ", "").replace("\\d".toRegex(), ""), font_emojione
                            )
                        )
                        cell = PdfPCell()
                        cell.addElement(colName)
                        cell.verticalAlignment = Element.ALIGN_TOP
                        cell.border = Rectangle.NO_BORDER
                        table[0] = PdfPTable(1)
                        table[0]!!.addCell(cell)
                        doc.add(table[0])
                        doc.add(Paragraph("\n"))
                        doc.add(Paragraph("\n"))
                        // The description is split at newlines, with trailing empty lines dropped.
                        // Each line, like the title, is added in the text font and then again in
                        // the emoji font.
                        for (item in arrayList[i].notesDescription!!.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()) {
                            var comments: Phrase? = null
                            comments = Phrase()

                            //Add textchunks and paragraphs
                            comments.add(Chunk(item, dateFont))
                            comments.add(
                                Chunk(
                                    item.replace(" ", "").replace("\\d".toRegex(), ""),
                                    font_emojione
                                )
                            )
                            val cell2 = PdfPCell()
                            cell2.addElement(comments)
                            cell2.verticalAlignment = Element.ALIGN_TOP
                            cell2.border = Rectangle.NO_BORDER
                            table[0] = PdfPTable(1)
                            table[0]!!.addCell(cell2)
                            doc.add(table[0])

                            doc.add(Paragraph("\n"))
                        }
                        if (arrayList[i].imageMasterArrayList.size > 0) {
                            for (j in arrayList[i].imageMasterArrayList.indices) {
                                var image: Image? = null
                                // Each image is decoded and re-encoded as PNG at quality 100
                                // before iText reads it. The template below matches the image's
                                // scaled width and height.
                                val bitmap = BitmapFactory.decodeByteArray(
                                    arrayList[i].imageMasterArrayList[j].eventImage, 0,
                                    arrayList[i].imageMasterArrayList[j].eventImage.size
                                )
                                val stream = ByteArrayOutputStream()
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                val img: Image = Image.getInstance(stream.toByteArray())
                                val w = img.scaledWidth
                                val h = img.scaledHeight
                                // clip the image into a rounded rectangle
                                val template = pdfw!!.directContent.createTemplate(w, h)
                                template.roundRectangle(0f, 0f, w, h, 10f)
                                template.clip()
                                template.newPath()
                                // The matrix w,0,0,h,0,0 stretches the image to w by h at the
                                // template's origin, inside the clip.
                                template.addImage(img, w, 0f, 0f, h, 0f, 0f)
                                image = Image.getInstance(template)
                                table[0] = PdfPTable(1)
                                table[0]!!.setWidthPercentage(100f)
                                img.alignment = Image.MIDDLE
                                val imgCell = PdfPCell(image)
                                imgCell.paddingLeft = 30f
                                imgCell.verticalAlignment = Element.ALIGN_TOP
                                imgCell.border = Rectangle.NO_BORDER
                                table[0]!!.addCell(imgCell)
                                doc.add(table[0])
                                doc.add(Paragraph("\n"))
                            }
                        }
                        // Rebuilds linebreak before each separator is added.
                        createDashedLines(275f, 559f)
                        doc.add(linebreak)
                        doc.add(Paragraph("\n"))
                    }
                    // The success snackbar is posted from inside the try, so it appears only when
                    // every note was written without an exception.
                    runOnUiThread {
                        Global.showSnackBarMessage(
                            this@SettingActivity,
                            "Data successfully exported to PDF."
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The document is closed even after an error. The file is then shared when that
                // was asked for, and the progress dialog is dismissed.
                doc.close()
                if (wantToShare == true) SharePDFonCloud(pdf_file)
                progressDialog.dismiss()
            }.start()
        }
    }

    /**
     * Sets linebreak to a chunk drawing a CustomDashedLineSeparator with dash 10, gap 0 and line
     * width .01.
     */
    fun createDashedLines(leftPading: Float, rightPading: Float) {
        val cds = CustomDashedLineSeparator()
        cds.setDash(10f)
        cds.setGap(0f)
        cds.lineWidth = .01f
        linebreak = Chunk(cds)
    }

    /**
     * Replaces the VM StrictMode policy with an empty one, then sends the PDF through ACTION_SEND
     * with a FileProvider uri. The authority is the package name plus .provider and must match the
     * provider the app declares. Nothing happens when the file is missing.
     */
    private fun SharePDFonCloud(file: File) {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        if (file.exists()) {
            Global.printLog(
                "ShareDocument",
                "=file=$file"
            )
            val context = applicationContext
            val uri = FileProvider.getUriForFile(
                context, context.packageName +
                ".provider", file
            )
            Global.printLog(
                "ShareDocument",
                "=u1=$uri"
            )
            val share = Intent(Intent.ACTION_SEND)
            share.type = "application/pdf"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.putExtra(Intent.EXTRA_SUBJECT, "My Notes Dairy")
            startActivity(share)
        }
    }

    /**
     * Shares a backup file as FILE_MIME through a chooser titled BACKUP, after the same StrictMode
     * reset and FileProvider lookup as SharePDFonCloud.
     */
    private fun ShareDocument(file: File) {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        if (file.exists()) {
            val context = applicationContext
            val uri = FileProvider.getUriForFile(
                context, context.packageName +
                ".provider", file
            )
            val share = Intent(Intent.ACTION_SEND)
            share.type = FILE_MIME
            share.putExtra(Intent.EXTRA_STREAM, uri)
            val pathSegments = file.path.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
            val fullFileName = pathSegments[pathSegments.size - 1]
            // Drops the last four characters, the extension, for the subject; for example x.bak
            // becomes x.
            val file_name_without_ext = fullFileName.substring(0, fullFileName.length - 4)
            share.putExtra(Intent.EXTRA_SUBJECT, file_name_without_ext)
            share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(Intent.createChooser(share, "BACKUP"))
        }
    }

    /**
     * Second PDF dialog for a picked range. Item 1 is preselected and labels the range with the
     * first 12 characters of each Global.getDate string. Export with DateRange keeps notes created
     * from the start through the end day.
     */
    fun initiateNewExportBuilder(first: Long, second: Long, arrayListReceived: ArrayList<NotesMaster>) {
        val timestamp_startDate: Long = first
        val timestamp_endDate: Long = second
        val dateRange = arrayOfNulls<String>(2)
        dateRange[0] = "All entries"
        val startDate = Global.getDate(timestamp_startDate)
        val endDate = Global.getDate(timestamp_endDate)
        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setTitle("Export to PDF")
        dateRange[1] = startDate!!.substring(0, 12) + " - " + endDate!!.substring(0, 12)

        // Picking the range item again opens a new picker, and confirming it opens another dialog
        // of this kind; this one stays open.
        builder.setSingleChoiceItems(dateRange, 1) { dialog: DialogInterface, which: Int ->
            if (which == 0) {
                exportTypeSelected = "AllEntries"
            } else {
                exportTypeSelected = "DateRange"
                val builder = MaterialDatePicker.Builder.dateRangePicker()
                builder.setTitleText("Select a date range")
                val picker = builder.build()
                picker.show(this.supportFragmentManager, "DATE_PICKER")
                picker.addOnPositiveButtonClickListener { dateRangePicker ->
                    val startDate = dateRangePicker.first
                    val endDate = dateRangePicker.second
                    initiateNewExportBuilder(startDate!!, endDate!!, arrayListReceived)
                }
            }
        }
        // All entries exports notesMasterArrayList. That is the same list every caller here passes
        // in as arrayListReceived.
        builder.setPositiveButton("Export") { dialog, which ->
            when (exportTypeSelected) {
                "AllEntries" -> {
                    //.........Save all entries to PDF
                    SaveToPDF(notesMasterArrayList)
                }
                "DateRange" -> {
                    val arrayListDateRange = ArrayList<NotesMaster>()
                    for (notesMaster_Model in arrayListReceived) {
                        // With the end at E, a note created at E plus 3,600,000 ms is kept,
                        // because it falls within E plus 86,400,000. A note created 1 ms before
                        // the start is dropped. notesCreatedDate must parse as a Long, or
                        // parseLong throws.
                        val notesCreatedDate = java.lang.Long.parseLong(notesMaster_Model.notesCreatedDate)
                        // the end day is included in full
                        if (notesCreatedDate >= timestamp_startDate && notesCreatedDate <= timestamp_endDate +
                            24 * 60 * 60 * 1000
                        ) {
                            arrayListDateRange.add(notesMaster_Model)
                        }
                    }
                    SaveToPDF(arrayListDateRange)
                }
                else -> {
                }
            }
        }
        builder.setNegativeButton("Cancel", null)

        //......Create and show alert
        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Posts a PDF export message that cannot be cancelled to the UI thread, so it can be called
     * from a worker thread.
     */
    fun showSuccessDialog() {
        runOnUiThread {
            AlertDialog.Builder(this@SettingActivity)
                .setTitle("Export to PDF")
                .setMessage("Application data is exported to PDF successfully.")
                .setCancelable(false)
                .setPositiveButton(
                    this@SettingActivity.getString(android.R.string.ok)
                ) { dialog, which -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    /**
     * Static state shared across instances: the PDF export choice, the loaded notes, and the date
     * and theme picker lists with their adapters and selections.
     */
    companion object {
        /**
         * Either AllEntries or DateRange. Both PDF dialogs' Export buttons read it.
         */
        var exportTypeSelected = "AllEntries"
        var instance: SettingActivity? = null
        /**
         * Filled by exportToPdfDialog and by the EXPORT_TO_PDF permission branch, each clearing it
         * first.
         */
        var notesMasterArrayList: ArrayList<NotesMaster> = ArrayList()
        const val ACTION_PASSCODE_ADDED = 666
        private const val RC_SIGN_IN = 0
        /**
         * onActivityResult matches the activity request codes 1 and 80. onRequestPermissionsResult
         * matches the permission codes 3 to 6 and 1002. Values within each group must stay
         * distinct.
         */
        private const val REQUEST_CODE_RESOLUTION = 2
        const val REQUEST_CODE_RESTORE = 14
        const val REQUEST_FILE_PICKER = 80
        private const val PICKFILE_RESULT_CODE = 1
        private const val MY_NOTES_EXPORT = 3
        private const val MY_NOTES_IMPORT = 4
        private const val EXPORT_TO_PDF = 5
        private const val EXPORT_SHARE_DATABASE = 6
        /**
         * MIME type used to pick, check and share database files.
         */
        private const val FILE_MIME = "application/x-sqlite3"
        /**
         * Rebuilt from day_Name on each date format tap and shown by showDateFormatAlert.
         */
        @JvmField
        var custom_dateArrayList = java.util.ArrayList<Custom_date>()
        @JvmField
        var custom_themeArrayList = java.util.ArrayList<Custom_date>()
        var customDateAdapter: CustomDateAdapter? = null
        var customThemeAdapter: CustomThemeAdapter? = null
        /**
         * Read by showDateFormatAlert's OK button, which shows and saves it.
         */
        @JvmField
        var selectedDateFormat = ""
        @JvmField
        var selectedTheme = ""
        /**
         * Copies the dialog window's attributes and sets width and height to WRAP_CONTENT. Every
         * caller here runs it right after show().
         */
        private fun doKeepDialog(dialog: Dialog) {
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = lp
        }

        /**
         * Copies a file into os with a 4 KiB buffer and returns true once all of it is written, or
         * false on a null argument or any exception. With a null argument it returns before the
         * try, so nothing is closed. Otherwise finally flushes and closes os, then the file
         * stream.
         */
        fun file2Os(os: OutputStream?, file: File?): Boolean {
            if (file == null || os == null) {
                return false
            }
            var `is`: InputStream? = null
            try {
                val buffer = ByteArray(4096) // To hold file contents
                var read: Int
                `is` = FileInputStream(file)
                while (`is`.read(buffer, 0, 4096).also { read = it } > 0) {
                    os.write(buffer, 0, read)
                }
                return true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return false
            } finally {
                try {
                    os.flush()
                    os.close()
                    `is`?.close()
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
