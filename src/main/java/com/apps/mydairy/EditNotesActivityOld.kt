/*
 * An editor for an existing note that takes the note from MyNotesFragment.notesMasterArrayList at
 * the position passed in the intent and writes changes back to both that shared list and the
 * NotesData database. onCreate runs findViewByIds, then setContents, then setSelectedNotesData,
 * which fill the views from the list entry; a saved-instance bundle, if present, then restores
 * images and date strings over them. Five image slots are backed by bitmapArray. One slot flag
 * marks the slot that a later gallery pick, camera result or delete should fill, so the flag must
 * survive the trip through the dialog, the permission prompt and the external activity. Saving
 * goes through updateNotesData, which updates the note row, updates, inserts or deletes one image
 * row per slot, then opens DisplayNotesActivity and finishes. The companion object turns a picked
 * content Uri into a file path string.
 */
package com.apps.mydairy

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.apps.fragment.DatePickerFragment
import com.apps.fragment.MyNotesFragment
import com.apps.localdatabase.NotesData
import com.apps.model.ImageMaster
import com.apps.utils.Global
import com.apps.utils.SessionManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URISyntaxException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID

/**
 * Implements View.OnClickListener so a single onClick handles the save, cancel, date, camera and
 * five image-slot views registered in setContents.
 */
class EditNotesActivityOld : AppCompatActivity(), View.OnClickListener {

    /**
     * Emoji popup helper built in setContents and tied to the root view, the emoji toolbar button
     * and both text fields.
     */
    private lateinit var emojIcon: EmojIconActions
    private lateinit var dbHelper: NotesData

    /**
     * Both strings stay empty until the date picker callback or a restored bundle sets them, and
     * updateNotesData writes notes_created_date only when notesCreatedTime is non-empty.
     */
    private var notesUpdatedTime = ""
    private var notesCreatedTime = ""

    private lateinit var lnrImage: LinearLayout
    private lateinit var lnrVideo: LinearLayout
    private lateinit var ivNotesImageOne: ImageView
    private lateinit var ivNotesImageTwo: ImageView
    private lateinit var ivNotesImageThree: ImageView
    private lateinit var ivNotesImageFour: ImageView
    private lateinit var ivNotesImageFive: ImageView
    private lateinit var tvNotesImage: TextView
    private lateinit var tvNotesVideo: TextView
    private lateinit var tvNotesDate: TextView
    private lateinit var tvSave: TextView
    private lateinit var tvCancel: TextView

    private lateinit var edtNotesTitle: EmojiconEditText
    private lateinit var edtNotesDescription: EmojiconEditText
    private lateinit var emojiButton: ImageView
    private lateinit var rootView: View

    /**
     * Holds the note date in Global.insertInDatabase_DateFormate form; openDatePicker parses it to
     * seed the picker and updateNotesData derives week, month and year from it.
     */
    private var notesCreatedDateTime = ""
    private var notesUpdatedDateTime = ""
    /**
     * Slot i + 1 is index i and null means an empty slot; the capacity argument does not create
     * elements, which is why findViewByIds adds five nulls before any index is set.
     */
    private var bitmapArray = ArrayList<Bitmap?>(5)

    /**
     * Index of the note being edited in MyNotesFragment.notesMasterArrayList; every read and write
     * of the note goes through this index.
     */
    private var arrPosition: Int = 0
    /**
     * Activity request codes (0 for the camera, SELECT_IMAGE_FILE for the gallery) and permission
     * request codes come back through separate callbacks, so the value 1 can be shared by
     * SELECT_IMAGE_FILE and TAKE_PHOTO_PERMISSION without a clash.
     */
    private var REQUEST_CAMERA: Int = 0
    private var changePicture: Boolean = false

    /**
     * PNG bytes of the most recent camera or gallery image, assigned only in onActivityResult.
     */
    private lateinit var bytePic: ByteArray
    private val SELECT_IMAGE_FILE = 1
    private val SELECT_VIDEO_FILE = 2
    private val TAKE_PHOTO_PERMISSION = 1
    private val ADD_PHOTO_PERMISSION = 2
    private var selectedImagePath = ""
    /**
     * Slot flags: each tap calls resetImageFlags and then sets one flag, and setBitmapInImage
     * clears them all after writing, so at most one is true while a pick is pending.
     */
    private var firstImage: Boolean = false
    private var secondImage: Boolean = false
    private var thirdImage: Boolean = false
    private var fourthImage: Boolean = false
    private var fifthImage: Boolean = false

    /**
     * Keeps savedInstanceState so setContents can restore images and dates after the views are
     * filled from the list.
     */
    private var mBundle: Bundle? = null
    private lateinit var sessionManager: SessionManager
    private lateinit var mAdView: AdView
    private lateinit var notesId: String

    private lateinit var ivCamera: ImageView
    private lateinit var ivVideo: ImageView

    /**
     * setContentView must come before findViewByIds, because every findViewById lookup needs the
     * inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_note)
        mBundle = savedInstanceState
        findViewByIds()
    }

    /** Read back in findViewByIds. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Every slot is written under image1 to image5, including empty ones as null, and
        // setContents restores only the non-null keys.
        bitmapArray.forEachIndexed { i, bitmap -> outState.putParcelable("image${i + 1}", bitmap) }
        outState.putString("notesUpdatedTime", notesUpdatedTime)
        outState.putString("notesCreatedDateTime", notesCreatedDateTime)
        outState.putString("notesCreatedTime", notesCreatedTime)
    }

    /**
     * Field initialisers run again in each new instance, so the five nulls are added once per
     * activity instance.
     */
    private var isFirstLoading = true

    /**
     * Fills bitmapArray with empty slots, opens the database helper, finds the image row and slot
     * views, then hands over to setContents.
     */
    private fun findViewByIds() {

        if (isFirstLoading) {
            isFirstLoading = false
            // Brings bitmapArray to exactly five entries, which the slot writes and the save loop
            // over bitmapArray.size rely on.
            for (images in 0..4) {
                bitmapArray.add(null)
            }
        }

        dbHelper = NotesData(this)

        lnrImage = findViewById(R.id.lnr_image)
        lnrVideo = findViewById(R.id.lnr_video)
        ivNotesImageOne = findViewById(R.id.iv_notesImageOne)
        ivNotesImageTwo = findViewById(R.id.iv_notesImageTwo)
        ivNotesImageThree = findViewById(R.id.iv_notesImageThree)
        ivNotesImageFour = findViewById(R.id.iv_notesImageFour)
        ivNotesImageFive = findViewById(R.id.iv_notesImageFive)

        setContents()

    }

    private fun setContents() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        sessionManager = SessionManager(this)
        setSupportActionBar(toolbar)
        if (supportActionBar != null)
            supportActionBar!!.title = getString(R.string.update_notes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This local shadows the rootView field, which is why the field is later assigned through
        // this@EditNotesActivityOld.
        val rootView = findViewById<View>(android.R.id.content)
        Global.setTheme(rootView, sessionManager)
        mAdView = findViewById(R.id.adView)

        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // Ads are requested only for non-subscribers; the listener hides the banner when it closes
        // or fails and shows it on load only while the subscription flag is still false.
        if (!sessionManager.subscription) {
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        }

        mAdView.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                mAdView.visibility = View.GONE

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                mAdView.visibility = View.GONE
            }

            override fun onAdLoaded() {
                if (!sessionManager.subscription) {
                    super.onAdLoaded()
                    mAdView.visibility = View.VISIBLE
                }
            }
        }

        // A missing extra falls back to 0, the first note in the shared list.
        arrPosition = intent.getIntExtra("arrPosition", 0)
        // The stored created date is reformatted into the database date format so openDatePicker
        // and updateNotesData can parse it later.
        notesCreatedDateTime = Global.longToCustomDate(
            MyNotesFragment.notesMasterArrayList[arrPosition].notesCreatedDate,
            Global.insertInDatabase_DateFormate
        )
        notesUpdatedDateTime = MyNotesFragment.notesMasterArrayList[arrPosition].notesUpdatedDate

        // Explicit receiver needed because the local rootView declared above hides this field.
        this@EditNotesActivityOld.rootView = findViewById(R.id.root_view)
        tvNotesImage = findViewById(R.id.tv_notesImage)
        tvNotesVideo = findViewById(R.id.tv_notesVideo)
        tvNotesDate = findViewById(R.id.tv_notesDate)
        tvSave = findViewById(R.id.tv_Save)
        tvCancel = findViewById(R.id.tv_Cancel)
        edtNotesTitle = findViewById(R.id.edt_notesTitle)
        edtNotesDescription = findViewById(R.id.edt_notesDescription)
        emojiButton = toolbar.findViewById(R.id.emoji_btn)
        emojiButton.visibility = View.VISIBLE

        // Both edit texts are registered with the emoji helper, so the popup serves the title and
        // the description.
        emojIcon = EmojIconActions(this, this@EditNotesActivityOld.rootView, edtNotesTitle, emojiButton)
        emojIcon!!.addEmojiconEditTextList(edtNotesTitle)
        emojIcon!!.addEmojiconEditTextList(edtNotesDescription)
        emojIcon!!.ShowEmojIcon()

        edtNotesTitle.requestFocus()

        ivVideo = findViewById(R.id.iv_video)
        ivCamera = findViewById(R.id.iv_camera)
        val hsImages: HorizontalScrollView = findViewById(R.id.hs_images)
        val hsVideos: HorizontalScrollView = findViewById(R.id.hs_videos)

        // Must run after every view above is found, since it writes to tvSave, tvNotesDate and the
        // slot views; it also runs before the bundle restore, so restored bitmaps overwrite slots
        // loaded from the list.
        setSelectedNotesData()

        // Each non-null saved image sets its own slot flag before setBitmapInImage, which writes
        // that slot, reveals the next view and clears the flag again. For example, with only
        // image1 and image3 saved, slots one and three are rewritten and slot two keeps what
        // setSelectedNotesData loaded.
        if (mBundle != null) {
            var bitmap: Bitmap? = mBundle!!.getParcelable("image1")
            if (bitmap != null) {
                lnrImage.visibility = View.VISIBLE
                firstImage = true
                setBitmapInImage(bitmap)
            }
            bitmap = mBundle!!.getParcelable("image2")
            if (bitmap != null) {
                secondImage = true
                setBitmapInImage(bitmap)
            }
            bitmap = mBundle!!.getParcelable("image3")
            if (bitmap != null) {
                thirdImage = true
                setBitmapInImage(bitmap)
            }
            bitmap = mBundle!!.getParcelable("image4")
            if (bitmap != null) {
                fourthImage = true
                setBitmapInImage(bitmap)
            }
            bitmap = mBundle!!.getParcelable("image5")
            if (bitmap != null) {
                fifthImage = true
                setBitmapInImage(bitmap)
            }
            // Restoring these after setContents read the list means a date picked before the
            // activity was recreated wins over the stored date.
            notesUpdatedTime = mBundle!!.getString("notesUpdatedTime", "")
            notesUpdatedDateTime = mBundle!!.getString("notesUpdatedTime", "")
            notesCreatedDateTime = mBundle!!.getString("notesCreatedDateTime", "")
            notesCreatedTime = mBundle!!.getString("notesCreatedTime", "")
        }

        // Only these views get click handling; onClick has no branch for the video views.
        tvNotesDate.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        tvSave.setOnClickListener(this)
        ivCamera.setOnClickListener(this)
        ivNotesImageOne.setOnClickListener(this)
        ivNotesImageTwo.setOnClickListener(this)
        ivNotesImageThree.setOnClickListener(this)
        ivNotesImageFour.setOnClickListener(this)
        ivNotesImageFive.setOnClickListener(this)

        // Colour is applied after the text appearance because a text appearance style can set its
        // own text colour.
        edtNotesDescription.setTextAppearance(Global.getStylesFromTag(sessionManager.textFont))
        edtNotesTitle.setTextAppearance(Global.getStylesFromTag(sessionManager.textFont))
        Global.setTextColor(edtNotesDescription, sessionManager)
        Global.setTextColor(edtNotesTitle, sessionManager)
        Global.setTextColor(tvNotesDate, sessionManager)
    }

    /**
     * Copies the selected list entry into the views and loads its stored images into the first
     * five slots.
     */
    private fun setSelectedNotesData() {

        // notesId is the selection argument for the note row update and the notes_id value written
        // on each image row.
        notesId = MyNotesFragment.notesMasterArrayList[arrPosition].notesID

        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null)
            supportActionBar!!.title = getString(R.string.update_notes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        tvSave.text = getString(R.string.update)
        tvNotesDate.setTextSize(sessionManager.fontSize.toFloat())
        edtNotesTitle.setTextSize(sessionManager.fontSize.toFloat())
        edtNotesDescription.setTextSize(sessionManager.fontSize.toFloat())
        tvNotesImage.setTextSize(sessionManager.fontSize.toFloat())
        tvNotesVideo.setTextSize(sessionManager.fontSize.toFloat())

        // A title equal to the localised untitled placeholder is shown only as a hint, leaving the
        // field empty; on save an empty title is stored as that placeholder again, so the note
        // keeps it.
        if (MyNotesFragment.notesMasterArrayList[arrPosition].notesTitle == getString(R.string.untitled_note)) {
            edtNotesTitle.hint = MyNotesFragment.notesMasterArrayList[arrPosition].notesTitle
        } else {
            edtNotesTitle.setText(MyNotesFragment.notesMasterArrayList[arrPosition].notesTitle)
        }

        // Puts the cursor at the end of the loaded text; an empty field gives position 0.
        edtNotesTitle.setSelection(edtNotesTitle.text?.length ?: 0)

        // Shown in the user's chosen date format, while notesCreatedDateTime keeps the database
        // format.
        tvNotesDate.text = Global.longToCustomDate(MyNotesFragment.notesMasterArrayList[arrPosition].notesCreatedDate, SimpleDateFormat(sessionManager.dateFormat))
        edtNotesDescription.setText(MyNotesFragment.notesMasterArrayList[arrPosition].notesDescription)
        edtNotesDescription.setSelection(edtNotesDescription.text?.length ?: 0)

        // List entry i fills slot i. Entries past index 4 match no when branch, and null entries
        // or images leave that slot null. Each filled slot also reveals the next view: with two
        // stored images, views one, two and three become visible, so the user can add a third.
        val imageMasterArrayList = MyNotesFragment.notesMasterArrayList[arrPosition].imageMasterArrayList
        if (imageMasterArrayList != null && !imageMasterArrayList.isEmpty()) {
            val hsImages: HorizontalScrollView = findViewById(R.id.hs_images)
            hsImages.visibility = View.VISIBLE
            lnrImage.visibility = View.VISIBLE
            val size = imageMasterArrayList.size
            for (i in 0 until size) {
                val eventImage = imageMasterArrayList[i]?.eventImage
                if (eventImage != null) {
                    val eventImageBitMap = Global.convertByteToImage(eventImage)
                    ivNotesImageOne.visibility = View.VISIBLE
                    when (i) {
                        0 -> {
                            ivNotesImageOne.setImageBitmap(eventImageBitMap)
                            bitmapArray[0] = eventImageBitMap
                            ivNotesImageTwo.visibility = View.VISIBLE
                        }
                        1 -> {
                            ivNotesImageTwo.setImageBitmap(eventImageBitMap)
                            bitmapArray[1] = eventImageBitMap
                            ivNotesImageThree.visibility = View.VISIBLE
                        }
                        2 -> {
                            ivNotesImageThree.setImageBitmap(eventImageBitMap)
                            bitmapArray[2] = eventImageBitMap
                            ivNotesImageFour.visibility = View.VISIBLE
                        }
                        3 -> {
                            ivNotesImageFour.setImageBitmap(eventImageBitMap)
                            bitmapArray[3] = eventImageBitMap
                            ivNotesImageFive.visibility = View.VISIBLE
                        }
                        4 -> {
                            ivNotesImageFive.setImageBitmap(eventImageBitMap)
                            bitmapArray[4] = eventImageBitMap
                        }
                    }
                }
            }
        } else {
            // With no stored images the row stays hidden until the camera icon is tapped.
            val hsImages: HorizontalScrollView = findViewById(R.id.hs_images)
            hsImages.visibility = View.GONE
        }
    }

    /**
     * Each slot tap records its slot in the flags before the dialog opens, because the dialog,
     * permission and activity results arrive later and read only those flags.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_Save -> validateAndSave()
            R.id.tv_Cancel -> finish()

            // Only reveals the image row; images are added by tapping a slot.
            R.id.iv_camera -> {
                val lnrImage: LinearLayout = findViewById(R.id.lnr_image)
                lnrImage.visibility = View.VISIBLE

                val hsImages: HorizontalScrollView = findViewById(R.id.hs_images)
                hsImages.visibility = View.VISIBLE
            }

            R.id.iv_notesImageFive -> {
                resetImageFlags()
                fifthImage = true
                selectImage()
            }

            R.id.iv_notesImageFour -> {
                resetImageFlags()
                fourthImage = true
                selectImage()
            }

            R.id.iv_notesImageOne -> {
                resetImageFlags()
                firstImage = true
                selectImage()
            }

            R.id.iv_notesImageThree -> {
                resetImageFlags()
                thirdImage = true
                selectImage()
            }

            R.id.iv_notesImageTwo -> {
                resetImageFlags()
                secondImage = true
                selectImage()
            }

            R.id.tv_notesDate -> openDatePicker()
        }
    }

    /**
     * Clears the slot target; called before each slot tap and after each slot write or failed
     * gallery decode.
     */
    private fun resetImageFlags() {
        firstImage = false
        secondImage = false
        thirdImage = false
        fourthImage = false
        fifthImage = false
    }

    /**
     * Builds the slot dialog from the flag set by onClick. Delete is offered only when that slot
     * already holds a bitmap: tapping slot three with bitmapArray[2] null gives three items, and
     * with an image it gives four.
     */
    private fun selectImage() {
        var items = arrayOf<CharSequence>(
            getString(R.string.add_from_photo_album),
            getString(R.string.take_a_new_photo),
            getString(R.string.cancel)
        )
        if (firstImage && bitmapArray[0] != null) {
            items = arrayOf(
                getString(R.string.add_from_photo_album),
                getString(R.string.take_a_new_photo),
                "Delete",
                getString(R.string.cancel)
            )
        } else if (secondImage && bitmapArray[1] != null) {
            items = arrayOf(
                getString(R.string.add_from_photo_album),
                getString(R.string.take_a_new_photo),
                "Delete",
                getString(R.string.cancel)
            )
        } else if (thirdImage && bitmapArray[2] != null) {
            items = arrayOf(
                getString(R.string.add_from_photo_album),
                getString(R.string.take_a_new_photo),
                "Delete",
                getString(R.string.cancel)
            )
        } else if (fourthImage && bitmapArray[3] != null) {
            items = arrayOf(
                getString(R.string.add_from_photo_album),
                getString(R.string.take_a_new_photo),
                "Delete",
                getString(R.string.cancel)
            )
        } else if (fifthImage && bitmapArray[4] != null) {
            items = arrayOf(
                getString(R.string.add_from_photo_album),
                getString(R.string.take_a_new_photo),
                "Delete",
                getString(R.string.cancel)
            )
        }
        val builder = AlertDialog.Builder(this)
        // The tapped item is matched by its text against the same strings used to build the list.
        builder.setItems(items) { dialog, which ->
            val item = items[which]
            when (item) {
                getString(R.string.take_a_new_photo) -> {
                    // Without camera permission the request is made instead, and
                    // onRequestPermissionsResult launches the camera on grant; the slot flag stays
                    // set meanwhile.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(Manifest.permission.CAMERA),
                            TAKE_PHOTO_PERMISSION
                        )
                    } else {
                        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        startActivityForResult(takePicture, REQUEST_CAMERA)
                    }
                }

                getString(R.string.add_from_photo_album) -> {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            ADD_PHOTO_PERMISSION
                        )
                    } else {
                        val photoPickerIntent = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                        photoPickerIntent.type = "image/*"
                        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
                        val chooserIntent =
                            Intent.createChooser(photoPickerIntent, getString(R.string.select_file))
                        startActivityForResult(chooserIntent, SELECT_IMAGE_FILE)
                    }
                }

                getString(R.string.cancel) -> dialog.dismiss()

                "Delete" -> {
                    // Clears the slot in memory only; the image row is deleted from the database
                    // when the note is saved.
                    setBitmapInImage(null)
                    dialog.dismiss()
                }
            }
        }
        builder.show()
    }

    /**
     * Writes a bitmap, or null for a delete, into the slot whose flag is set, then clears all
     * flags; with no flag set nothing is written.
     */
    private fun setBitmapInImage(bitmap: Bitmap?) {
        var bitmap = bitmap
        if (bitmap != null)
            // The scaled copy is what goes into bitmapArray, so it is also what updateNotesData
            // stores and onSaveInstanceState saves.
            bitmap = Global.getScaledDownBitmap(bitmap, 150, true)
        // Flags are checked in slot order and the first true one wins. A delete shows the
        // add-photo icon and still reveals the next slot view.
        if (firstImage) {
            if (bitmap != null) ivNotesImageOne.setImageBitmap(bitmap)
            else ivNotesImageOne.setImageResource(R.drawable.ic_add_a_photo_white)
            ivNotesImageTwo.visibility = View.VISIBLE
            bitmapArray[0] = bitmap
        } else if (secondImage) {
            if (bitmap != null) ivNotesImageTwo.setImageBitmap(bitmap)
            else ivNotesImageTwo.setImageResource(R.drawable.ic_add_a_photo_white)
            ivNotesImageThree.visibility = View.VISIBLE
            bitmapArray[1] = bitmap
        } else if (thirdImage) {
            if (bitmap != null) ivNotesImageThree.setImageBitmap(bitmap)
            else ivNotesImageThree.setImageResource(R.drawable.ic_add_a_photo_white)
            ivNotesImageFour.visibility = View.VISIBLE
            bitmapArray[2] = bitmap
        } else if (fourthImage) {
            if (bitmap != null) ivNotesImageFour.setImageBitmap(bitmap)
            else ivNotesImageFour.setImageResource(R.drawable.ic_add_a_photo_white)
            ivNotesImageFive.visibility = View.VISIBLE
            bitmapArray[3] = bitmap
        } else if (fifthImage) {
            if (bitmap != null) ivNotesImageFive.setImageBitmap(bitmap)
            else ivNotesImageFive.setImageResource(R.drawable.ic_add_a_photo_white)
            bitmapArray[4] = bitmap
        }
        resetImageFlags()
    }

    /**
     * A cancelled or failed result writes nothing and leaves the slot flag as the tap set it; the
     * next slot tap resets it anyway.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bitmap: Bitmap? = null
        var os: ByteArrayOutputStream
        changePicture = true
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // A camera capture started without an output Uri returns a small bitmap under the
                // data extra, which is what is read here.
                bitmap = data?.extras!!["data"] as Bitmap
                os = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                // A PNG copy goes to the root of external storage under a millisecond timestamp
                // name; a write failure is only printed and the slot is still filled.
                val destination = File(
                    Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis().toString() + ".png"
                )
                selectedImagePath = destination.absolutePath
                try {
                    destination.createNewFile()
                    FileOutputStream(destination).use { fo -> fo.write(os.toByteArray()) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A second compression into a fresh stream produces the bytes kept in bytePic.
                os = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                bytePic = os.toByteArray()

                setBitmapInImage(bitmap)
            } else if (requestCode == SELECT_IMAGE_FILE) {
                // With no returned data this becomes the string "null". getBitmap then fails,
                // bitmap stays null, and the chosen slot is left as it was.
                selectedImagePath = data?.data.toString()
                val selectedImageUri = Uri.parse(selectedImagePath)
                try {
                    // Exceptions thrown inside getFilePath, such as NumberFormatException from a
                    // non-numeric download id, are only printed. A null path becomes the string
                    // "null".
                    selectedImagePath = getFilePath(this, selectedImageUri).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The bitmap is decoded from the picked Uri itself, not from the resolved path, so
                // a path lookup failure above does not stop the image loading.
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(
                        this.contentResolver, selectedImageUri
                    )
                    os = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                    bytePic = os.toByteArray()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A failed decode clears the flags so a later result cannot land in the slot
                // tapped this time.
                if (bitmap != null) setBitmapInImage(bitmap) else resetImageFlags()
            }
        }
    }

    /**
     * Opens DatePickerFragment seeded with the note date and, on selection, updates the shown date
     * and the four date strings read at save time.
     */
    private fun openDatePicker() {
        val myDatePickerDialogFragment = DatePickerFragment()
        val calendar = Calendar.getInstance()
        try {
            // An unparseable or null result leaves the calendar at the current date and time, so
            // the picker opens on today.
            Global.insertInDatabase_DateFormate.parse(notesCreatedDateTime)?.let { calendar.time = it }
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        val bundle = Bundle()
        // Calendar.MONTH is zero based, so a note dated in March passes 2 here.
        bundle.putInt("year", calendar.get(Calendar.YEAR))
        bundle.putInt("month", calendar.get(Calendar.MONTH))
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH))
        myDatePickerDialogFragment.arguments = bundle
        myDatePickerDialogFragment.setCallBack { _, year, monthOfYear, dayOfMonth ->
            tvNotesDate.text = Global.displayformatDate(
                year,
                monthOfYear,
                dayOfMonth,
                sessionManager.dateFormat
            )
            // The picked day is stored as milliseconds for notes_created_date and as formatted
            // strings for the other three fields; notesCreatedDateTime then drives the week, month
            // and year saved.
            notesCreatedTime = Global.getformatDateTimeInMilliseconds(year, monthOfYear, dayOfMonth)
            notesUpdatedTime = Global.getformatDateTime(year, monthOfYear, dayOfMonth)
            notesUpdatedDateTime = Global.getformatDateTime(year, monthOfYear, dayOfMonth)
            notesCreatedDateTime = Global.getformatDateTime(year, monthOfYear, dayOfMonth)
        }
        myDatePickerDialogFragment.show(
            supportFragmentManager,
            getString(R.string.date_picker)
        )
    }

    /**
     * Only the description is required; the title may be empty.
     */
    private fun validateAndSave() {
        // The check uses the untrimmed text, while updateNotesData stores the trimmed text.
        if (edtNotesDescription.text.toString().isEmpty()) {
            Global.snackErrorMessage(this, getString(R.string.can_not_save_empty_notes))
        } else {
            updateNotesData()
        }
    }

    /**
     * Writes the note row, mirrors the new values into the shared list entry so MyNotesFragment
     * sees them, then saves the slot images and opens DisplayNotesActivity.
     */
    private fun updateNotesData() {
        val notesContentValues = ContentValues()
        val notesSelectionArgs = arrayOf(notesId)
        // A blank title is stored as the localised untitled placeholder, which
        // setSelectedNotesData turns back into a hint.
        if (edtNotesTitle.text.toString().trim().isEmpty()) {
            notesContentValues.put("notes_title", getString(R.string.untitled_note))
        } else {
            notesContentValues.put("notes_title", edtNotesTitle.text.toString().trim())
        }
        // Week, month and year come from notesCreatedDateTime, so a date picked in this session
        // moves the note into that period.
        notesContentValues.put("notes_week", Global.getWeekStartEndDate(notesCreatedDateTime))
        notesContentValues.put("notes_month", Global.getMonth(notesCreatedDateTime))
        notesContentValues.put("notes_year", Global.getYear(notesCreatedDateTime))
        notesContentValues.put("notes_description", edtNotesDescription.text.toString().trim())
        // The created date is written only after a date was picked or restored; otherwise the
        // stored date is kept.
        if (notesCreatedTime.isNotEmpty())
            notesContentValues.put("notes_created_date", notesCreatedTime)
        // The database gets the current time converted by Global.stringToDate, while the list
        // entry below gets the formatted string itself.
        notesContentValues.put(
            "notes_updated_date",
            Global.stringToDate(Global.getCurrentDateTime())
        )
        notesUpdatedTime = Global.getCurrentDateTime()
        MyNotesFragment.notesMasterArrayList[arrPosition].notesTitle =
            notesContentValues.getAsString("notes_title")
        MyNotesFragment.notesMasterArrayList[arrPosition].notesDescription =
            notesContentValues.getAsString("notes_description")
        MyNotesFragment.notesMasterArrayList[arrPosition].notesUpdatedDate = notesUpdatedTime
        if (notesCreatedTime.isNotEmpty())
            MyNotesFragment.notesMasterArrayList[arrPosition].notesCreatedDate = notesCreatedTime
        // The note row is matched with LIKE on notes_id.
        dbHelper.updateRowData(
            "notes_Master",
            notesContentValues,
            "notes_id LIKE ?",
            notesSelectionArgs
        )

        // Update existing images, insert new ones and drop cleared slots from the database and the cached list
        for (i in 0 until bitmapArray.size) {
            // Slot i pairs with list entry i. For a note with two stored images where slot one was
            // deleted and slot three added: i = 0 deletes the row and nulls entry 0, i = 1 updates
            // entry 1, and i = 2 inserts a row whose entry is appended at index 2.
            val bitmap = bitmapArray[i]
            val imageMasterArrayList = MyNotesFragment.notesMasterArrayList[arrPosition].imageMasterArrayList
            // Every filled slot is written back, whether or not its image changed.
            if (bitmap != null) {
                val imageContentValues = ContentValues()
                imageContentValues.put("notes_id", notesId)
                imageContentValues.put("notes_image", Global.convertBitmapToByte(bitmap))
                // An existing entry at this index keeps its image_id and is updated in place, and
                // its cached bytes are refreshed.
                if (imageMasterArrayList != null
                    && i < imageMasterArrayList.size
                    && imageMasterArrayList[i] != null
                ) {
                    val imageId = imageMasterArrayList[i]?.imageId
                    imageContentValues.put("image_id", imageId)
                    val imageSelectionArgs = arrayOf(imageId)
                    dbHelper.updateRowData(
                        "image_Master",
                        imageContentValues,
                        "image_id LIKE ?",
                        imageSelectionArgs
                    )
                    imageMasterArrayList[i]?.eventImage = Global.convertBitmapToByte(bitmap)
                } else {
                    // A new row gets a random UUID as image_id and is appended to the cached list.
                    val imageId = UUID.randomUUID().toString()
                    imageContentValues.put("image_id", imageId)
                    dbHelper.insertData("image_Master", imageContentValues)
                    val imageMaster = ImageMaster()
                    imageMaster.notesId = notesId
                    imageMaster.imageId = imageId
                    imageMaster.eventImage = Global.convertBitmapToByte(bitmap)
                    imageMasterArrayList?.add(imageMaster)
                }
            } else if (imageMasterArrayList != null
                && i < imageMasterArrayList.size
                && imageMasterArrayList[i] != null
            ) {
                // An emptied slot with a cached entry is deleted only if the row still exists. The
                // entry is set to null rather than removed, so later slots keep their index.
                val imageId = imageMasterArrayList[i]?.imageId
                val imageSelectionArgs = arrayOf(imageId)
                val isImageExist = dbHelper.getIsImageExists(
                    imageId,
                    "image_id LIKE ?", imageSelectionArgs
                )
                if (isImageExist) {
                    dbHelper.deleteRowData("image_Master", "image_id LIKE ?", imageSelectionArgs)
                    imageMasterArrayList[i] = null
                }
            }
        }

        // The editor hands over to the display screen for the same note and finishes, so Back does
        // not return to it.
        val intent = Intent(this@EditNotesActivityOld, DisplayNotesActivity::class.java)
        intent.putExtra("arrayPosition", arrPosition)
        intent.putExtra("NOTES_ID", notesId)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * Repeats the dialog's camera and gallery launches once permission is granted; a denial does
     * nothing and leaves the slot flag set.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == TAKE_PHOTO_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePicture, REQUEST_CAMERA)
            }
        } else if (requestCode == ADD_PHOTO_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val photoPickerIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                photoPickerIntent.type = "image/*"
                photoPickerIntent.action = Intent.ACTION_GET_CONTENT
                val chooserIntent =
                    Intent.createChooser(photoPickerIntent, getString(R.string.select_file))
                startActivityForResult(chooserIntent, SELECT_IMAGE_FILE)
            }
        }
    }

    /**
     * Hides the soft keyboard when a touch ends outside the focused emoji text field, after normal
     * dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = currentFocus
        // Focus is read before dispatch, since dispatch can move it; the bounds test below uses
        // the view focused after dispatch.
        val handleReturn = super.dispatchTouchEvent(event)
        // Hide the keyboard when a touch ends outside the focused text field
        if (view is EmojiconEditText) {
            val focusedView = currentFocus
            val scrcoords = IntArray(2)
            focusedView?.getLocationOnScreen(scrcoords)
            // Turns the raw screen point into the focused view's parent coordinates. A field at
            // screen x 100 with left 16, touched at raw x 50, gives 50 + 16 − 100 = −34, which is
            // left of 16, so the touch counts as outside.
            val x = event.rawX + (focusedView?.left ?: 0) - scrcoords[0]
            val y = event.rawY + (focusedView?.top ?: 0) - scrcoords[1]
            // Only the end of a gesture is checked, so a drag that ends inside the field keeps the
            // keyboard open.
            if (event.action == MotionEvent.ACTION_UP
                && (x < (focusedView?.left ?: 0) || x >= (focusedView?.right ?: 0)
                        || y < (focusedView?.top ?: 0) || y > (focusedView?.bottom ?: 0))
            ) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.currentFocus?.windowToken, 0)
            }
        }

        return handleReturn
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // The toolbar up arrow closes the editor without saving.
            android.R.id.home -> {
                finish()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {

        /**
         * Get a file path from a Uri. This will get the the path for Storage Access
         * Framework Documents, as well as the _data field for the MediaStore and
         * other file-based ContentProviders.
         *
         * @param context     The context.
         * @param androidUri The Uri to query.
         * @throws URISyntaxException
         */
        @Throws(URISyntaxException::class)
        fun getFilePath(context: Context, androidUri: Uri): String? {
            // Reassigned in the downloads branch to the public downloads Uri built from the
            // document id.
            var uri = androidUri

            // DocumentProvider
            if (DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
                // Document Uris are told apart by provider authority; a document from any other
                // provider falls through to the final null.
                if (isExternalStorageDocument(uri)) {
                    // ExternalStorageProvider
                    val docId = DocumentsContract.getDocumentId(uri)
                    // split[0] is not used, so the path is always built under the primary external
                    // storage directory; an id such as x:Pictures/a.png gives that directory plus
                    // /Pictures/a.png.
                    val split = docId.split(":")

                    return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                } else if (isDownloadsDocument(uri)) {
                    // DownloadsProvider
                    val id = DocumentsContract.getDocumentId(uri)
                    // An id carrying the raw: prefix already holds a file path, which is returned
                    // without the prefix.
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:", "")
                    }
                    // Otherwise the id is parsed as a number and appended to the public downloads
                    // Uri, and that row's _data column is read.
                    uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.parseLong(id)
                    )

                    return getDataColumn(context, uri, null, null)
                } else if (isMediaDocument(uri)) {
                    // MediaProvider
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Media ids have the form type:number; the type picks the image, video or
                    // audio collection and the number becomes the _id selection argument.
                    val split = docId.split(":")
                    val type = split[0]

                    var contentUri: Uri? = null
                    when (type) {
                        "image" -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        "video" -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }

                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])

                    // An unrecognised media type has no collection to query and gives null.
                    return if (contentUri != null) getDataColumn(context, contentUri, selection, selectionArgs) else null
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // MediaStore (and general)
                return getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // File
                return uri.path
            }

            // Reached for document Uris from other providers and for schemes other than content
            // and file.
            return null
        }

        /**
         * Get the value of the data column for this Uri. This is useful for
         * MediaStore Uris, and other file-based ContentProviders.
         *
         * @param context       The context.
         * @param uri           The Uri to query.
         * @param selection     (Optional) Filter used in the query.
         * @param selectionArgs (Optional) Selection arguments used in the query.
         * @return The value of the _data column, which is typically a file path.
         */
        private fun getDataColumn(
            context: Context,
            uri: Uri, selection: String?,
            selectionArgs: Array<String>?
        ): String? {

            // Queries only the _data column and returns its value in the first row, or null when
            // the query gives no cursor or no rows.
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)

            try {
                cursor =
                    context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                // getColumnIndexOrThrow throws if the provider has no _data column; the finally
                // block still closes the cursor.
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(columnIndex)
                }
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is ExternalStorageProvider.
         */
        private fun isExternalStorageDocument(uri: Uri): Boolean {
            // Exact authority comparisons; each of the three checks matches one provider's
            // document authority.
            return "com.android.externalstorage.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is DownloadsProvider.
         */
        private fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is MediaProvider.
         */
        private fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }
    }
}
