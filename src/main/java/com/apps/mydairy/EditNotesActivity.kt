/*
 * Edits a stored diary note. On creation it binds the views, wires the emoji keyboard and click
 * handlers, then fills the title, date, description and up to five image slots from the entry at
 * the "arrPosition" extra in MyNotesFragment.notesMasterArrayList. The five image views share an
 * index with bitmapArray: a tap records the slot in selectedImageIndex, and the gallery or camera
 * result lands in that slot through setBitmapInImage. Saving updates the note row in notes_Master,
 * then walks bitmapArray to update, insert or delete image_Master rows slot by slot, and closes.
 * Both default loadNote and updateNotesData read the shared list by the same extra, so it must
 * still hold that note when saving.
 */
package com.apps.mydairy

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.apps.fragment.DatePickerFragment
import com.apps.fragment.MyNotesFragment
import com.apps.localdatabase.NotesData
import com.apps.utils.Global
import com.apps.utils.SessionManager

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID

/**
 * Open so a subclass can reuse the layout, image slots and date picker while replacing loadNote
 * and updateNotesData; the protected fields are the state such a subclass works with.
 */
open class EditNotesActivity : AppCompatActivity(), View.OnClickListener {

    protected lateinit var dbHelper: NotesData
    protected lateinit var tvNotesDate: AppCompatTextView
    protected lateinit var edtNotesTitle: EmojiconEditText
    protected lateinit var edtNotesDescription: EmojiconEditText
    /**
     * The capacity of 5 only reserves space: the list is empty until initializeViews adds five
     * nulls, and indexing it before then throws. Slot i matches imageViews[i], and null means the
     * slot shows the add-photo drawable.
     */
    protected val bitmapArray = ArrayList<Bitmap?>(5)
    private lateinit var lnrImage: LinearLayout
    private lateinit var rootView: View
    private lateinit var btnSave: AppCompatTextView
    private lateinit var btnCancel: AppCompatTextView
    private var notesUpdatedDateTime = ""
    /**
     * Held as text in Global.insertInDatabase_DateFormate; openDatePicker parses it back to seed
     * the picker, and updateNotesData derives the created date, week, month and year from it.
     */
    protected var notesCreatedDateTime = ""
    /**
     * Stays -1 until an image view is tapped. The launchers are only started from `selectImage`,
     * after a tap has set a valid index from 0 to 4, which is kept across a recreation.
     */
    private var selectedImageIndex = -1
    private lateinit var emojIcon: EmojIconActions
    protected lateinit var sessionManager: SessionManager
    private lateinit var notesId: String

    private lateinit var imageViews: List<ImageView>
    private lateinit var emojiButton: ImageView

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A null uri, from a cancelled pick, does nothing. If BitmapFactory
     * cannot decode the stream it returns null, and setBitmapInImage then resets the slot to the
     * placeholder.
     */
    private val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {
            try {
                val stream = contentResolver.openInputStream(uri) ?: throw Exception("Failed to open image stream")
                stream.use { inputStream ->
                    setBitmapInImage(BitmapFactory.decodeStream(inputStream), selectedImageIndex)
                }
            } catch (e: Exception) {
                Global.snackErrorMessage(this, "Failed to load image: ${e.message}")
            }
        }
    }

    /**
     * TakePicturePreview returns a small preview bitmap, or null when the user cancels; null
     * leaves the slot as it was.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let {
            setBitmapInImage(it, selectedImageIndex)
        }
    }

    /**
     * On grant the camera starts at once, so the user need not choose the option again;
     * selectedImageIndex still holds the slot tapped before the request.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            takePictureLauncher.launch(null)
        } else {
            Global.snackErrorMessage(this, "Camera permission denied")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_note)

        initializeViews()
        setupUI()
        // After the note's stored images, so the slots come back as they were left.
        if (savedInstanceState != null) {
            restoreImages(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empty slots are written as null under their key, which restoreImages reads as an empty
        // slot.
        bitmapArray.forEachIndexed { i, bitmap -> outState.putParcelable("image${i + 1}", bitmap) }
        outState.putInt("selectedImageIndex", selectedImageIndex)
    }

    private fun initializeViews() {
        // Must run before setSelectedNotesData and restoreImages, which assign by index into
        // bitmapArray.
        repeat(5) { bitmapArray.add(null) }

        imageViews = listOf(
            findViewById(R.id.iv_notesImageOne),
            findViewById(R.id.iv_notesImageTwo),
            findViewById(R.id.iv_notesImageThree),
            findViewById(R.id.iv_notesImageFour),
            findViewById(R.id.iv_notesImageFive)
        )
        lnrImage = findViewById(R.id.lnr_image)
        tvNotesDate = findViewById(R.id.tv_notesDate)
        edtNotesTitle = findViewById(R.id.edt_notesTitle)
        edtNotesDescription = findViewById(R.id.edt_notesDescription)
        btnSave = findViewById(R.id.tv_Save)
        btnCancel = findViewById(R.id.tv_Cancel)
        rootView = findViewById(R.id.root_view)
        dbHelper = NotesData(this)
    }

    private fun setupUI() {
        sessionManager = SessionManager(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.update_notes)
            setDisplayHomeAsUpEnabled(true)
        }

        emojiButton = toolbar.findViewById(R.id.emoji_btn)
        emojiButton.visibility = View.VISIBLE
        emojIcon = EmojIconActions(this, rootView, edtNotesTitle, emojiButton)
        emojIcon.addEmojiconEditTextList(edtNotesDescription)
        emojIcon.ShowEmojIcon()

        findViewById<ImageView>(R.id.iv_camera).setOnClickListener(this)
        tvNotesDate.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        btnCancel.setOnClickListener(this)

        // Each listener captures its own index and sets selectedImageIndex before selectImage
        // reads it.
        imageViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                selectedImageIndex = index
                selectImage()
            }
        }

        loadNote()
    }

    /** Shows the note to edit; AddNewNoteActivity starts from an empty one instead. */
    protected open fun loadNote() {
        // With no extra the index defaults to 0, so the first note in the list is edited.
        val selectedPosition = intent.getIntExtra("arrPosition", 0)
        notesId = MyNotesFragment.notesMasterArrayList[selectedPosition].notesID
        setSelectedNotesData(selectedPosition)
    }

    private fun setSelectedNotesData(arrPosition: Int) {
        val notesMaster = MyNotesFragment.notesMasterArrayList[arrPosition]
        notesCreatedDateTime = Global.longToCustomDate(notesMaster.notesCreatedDate, Global.insertInDatabase_DateFormate)
        notesUpdatedDateTime = notesMaster.notesUpdatedDate

        // The placeholder title is shown only as a hint, so the field stays empty; on save an
        // empty title is written back as the placeholder anyway.
        if (notesMaster.notesTitle == getString(R.string.untitled_note)) {
            edtNotesTitle.hint = notesMaster.notesTitle
        } else {
            edtNotesTitle.setText(notesMaster.notesTitle)
        }
        edtNotesTitle.setSelection(edtNotesTitle.text?.length ?: 0)

        // The display uses the user's chosen format, while notesCreatedDateTime keeps the database
        // format.
        tvNotesDate.text = Global.longToCustomDate(notesMaster.notesCreatedDate, SimpleDateFormat(sessionManager.dateFormat))
        edtNotesDescription.setText(notesMaster.notesDescription)
        edtNotesDescription.setSelection(edtNotesDescription.text?.length ?: 0)

        val images = notesMaster.imageMasterArrayList
        if (!images.isNullOrEmpty()) {
            lnrImage.visibility = View.VISIBLE
            // List position decides the slot, and each loaded image reveals the next view, so one
            // empty slot follows the last image. For example, two images fill slots 0 and 1 and
            // make slot 2 visible. A null entry leaves its slot empty and reveals nothing.
            images.forEachIndexed { index, imageMaster ->
                imageMaster?.eventImage?.let { imageByte ->
                    val bitmap = Global.convertByteToImage(imageByte)
                    imageViews[index].setImageBitmap(bitmap)
                    bitmapArray[index] = bitmap
                    if (index < imageViews.size - 1) {
                        imageViews[index + 1].visibility = View.VISIBLE
                    }
                }
            }
        } else {
            lnrImage.visibility = View.GONE
        }
    }

    private fun restoreImages(savedInstanceState: Bundle) {
        // Restores the slot a pending picker or camera result should fill.
        selectedImageIndex = savedInstanceState.getInt("selectedImageIndex", -1)
        // Saved images are keyed "image1".."image5"
        for (i in 0 until 5) {
            val bitmap = savedInstanceState.getParcelable<Bitmap?>("image${i + 1}")
            if (bitmap != null) {
                bitmapArray[i] = bitmap
                setBitmapInImage(bitmap, i)
                lnrImage.visibility = View.VISIBLE
            } else if (bitmapArray[i] != null) {
                // A stored image deleted before the recreation stays deleted.
                setBitmapInImage(null, i)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_camera -> {
                // Only reveals the image row after closing the emoji panel and keyboard; picking
                // starts from a tap on a slot.
                emojIcon.closeEmojIcon()
                Global.hideSoftKeyboard(this)
                lnrImage.visibility = View.VISIBLE
            }
            R.id.tv_notesDate -> openDatePicker()
            R.id.tv_Save -> validateAndSave()
            R.id.tv_Cancel -> finish()
        }
    }

    private fun selectImage() {
        // Delete is offered only for a filled slot. An empty slot gets three items, so position 2
        // is Cancel there but Delete otherwise.
        val items = if (bitmapArray[selectedImageIndex] != null) {
            arrayOf(
                getString(R.string.add_from_photo_album),
                getString(R.string.take_a_new_photo),
                "Delete",
                getString(R.string.cancel)
            )
        } else {
            arrayOf(
                getString(R.string.add_from_photo_album),
                getString(R.string.take_a_new_photo),
                getString(R.string.cancel)
            )
        }
        AlertDialog.Builder(this).setItems(items) { dialog, which ->
            when (items[which]) {
                getString(R.string.add_from_photo_album) -> {
                    pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
                getString(R.string.take_a_new_photo) -> {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        takePictureLauncher.launch(null)
                    }
                }
                "Delete" -> {
                    // Only the in-memory slot is cleared; the image row is removed when the note
                    // is saved.
                    bitmapArray[selectedImageIndex] = null
                    imageViews[selectedImageIndex].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_a_photo_white))
                    dialog.dismiss()
                }
                getString(R.string.cancel) -> dialog.dismiss()
            }
        }.show()
    }

    private fun setBitmapInImage(bitmap: Bitmap?, index: Int) {
        // bitmapArray keeps the copy scaled by Global.getScaledDownBitmap, and that copy is what
        // updateNotesData stores.
        val scaledBitmap = bitmap?.let { Global.getScaledDownBitmap(it, 150, true) }
        bitmapArray[index] = scaledBitmap
        if (scaledBitmap != null) {
            imageViews[index].setImageBitmap(scaledBitmap)
            // Filling a slot reveals the next view with the placeholder, so slots open one at a
            // time up to the fifth.
            if (index < imageViews.size - 1) {
                imageViews[index + 1].visibility = View.VISIBLE
                imageViews[index + 1].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_a_photo_white))
            }
        } else {
            // Clearing resets only this slot; later views stay visible.
            imageViews[index].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_a_photo_white))
        }
    }

    private fun openDatePicker() {
        val picker = DatePickerFragment()
        // If parsing fails, the calendar keeps the current date, so the picker opens on today.
        val calendar = Calendar.getInstance().apply {
            try {
                Global.insertInDatabase_DateFormate.parse(notesCreatedDateTime)?.let { time = it }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        val bundle = Bundle().apply {
            putInt("year", calendar.get(Calendar.YEAR))
            // Calendar.MONTH is zero-based and is passed on unchanged.
            putInt("month", calendar.get(Calendar.MONTH))
            putInt("day", calendar.get(Calendar.DAY_OF_MONTH))
        }
        picker.arguments = bundle
        picker.setCallBack { _: DatePicker?, year: Int, month: Int, day: Int ->
            tvNotesDate.text = Global.displayformatDate(year, month, day, sessionManager.dateFormat)
            // The picked date replaces the created date, which on save also sets notes_week,
            // notes_month and notes_year.
            notesCreatedDateTime = Global.getformatDateTime(year, month, day)
            notesUpdatedDateTime = Global.getformatDateTime(year, month, day)
        }
        picker.show(supportFragmentManager, getString(R.string.date_picker))
    }

    private fun validateAndSave() {
        // Only the description is required; a blank title is saved as the untitled placeholder.
        if (edtNotesDescription.text.toString().isBlank()) {
            Global.snackErrorMessage(this, getString(R.string.can_not_save_empty_notes))
        } else {
            updateNotesData()
        }
    }

    protected open fun updateNotesData() {
        val mSelectionclause = "notes_id LIKE ?"
        val mSelectionArgss = arrayOf(notesId)
        val mValues = ContentValues().apply {
            put("notes_title", if (edtNotesTitle.text.toString().trim().isEmpty()) getString(R.string.untitled_note) else edtNotesTitle.text.toString().trim())
            put("notes_description", edtNotesDescription.text.toString().trim())
            // The update date is always the moment of saving.
            put("notes_updated_date", Global.stringToDate(Global.getCurrentDateTime()))
            put("notes_created_date", Global.stringToDate(notesCreatedDateTime))
            put("notes_week", Global.getWeekStartEndDate(notesCreatedDateTime))
            put("notes_month", Global.getMonth(notesCreatedDateTime))
            put("notes_year", Global.getYear(notesCreatedDateTime))
        }
        dbHelper.updateRowData("notes_Master", mValues, mSelectionclause, mSelectionArgss)

        // Image rows are matched by position: slot i belongs to imageMasterArrayList[i], if that
        // entry exists.
        val selectedNotesMaster = MyNotesFragment.notesMasterArrayList[intent.getIntExtra("arrPosition", 0)]
        val selectedImage = selectedNotesMaster.imageMasterArrayList

        for (i in bitmapArray.indices) {
            val bitmap = bitmapArray[i]
            if (bitmap != null) {
                val mImageValues = ContentValues().apply {
                    put("notes_id", notesId)
                    put("notes_image", Global.convertBitmapToByte(bitmap))
                }
                // Example: a note with two stored images whose user fills slot 2 and changes slot
                // 0. Slot 0 updates the row of image 0, and slot 2, with 2 not below size 2,
                // inserts a row with a new UUID. Every filled slot is rewritten, changed or not.
                if (selectedImage != null && i < selectedImage.size && selectedImage[i] != null) {
                    val imageId = selectedImage[i]!!.imageId
                    mImageValues.put("image_id", imageId)
                    val mImageSelectionArgss = arrayOf(imageId)
                    dbHelper.updateRowData("image_Master", mImageValues, "image_id LIKE ?", mImageSelectionArgss)
                } else {
                    mImageValues.put("image_id", UUID.randomUUID().toString())
                    dbHelper.insertData("image_Master", mImageValues)
                }
            } else if (selectedImage != null && i < selectedImage.size && selectedImage[i] != null) {
                // A slot cleared with Delete removes the image row it held.
                dbHelper.deleteRowData("image_Master", "image_id LIKE ?", arrayOf(selectedImage[i]!!.imageId))
            }
        }
        // Closes only after every write; no result is set.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes like Cancel, without saving.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
