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
import java.util.Calendar
import java.util.UUID

/**
 * Writes a new note: title, text, the day (today unless one is picked) and up to five pictures,
 * taken the same way as in EditNotesActivity.
 */
class AddNewNoteActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var dbHelper: NotesData
    private lateinit var tvNotesDate: AppCompatTextView
    private lateinit var edtNotesTitle: EmojiconEditText
    private lateinit var edtNotesDescription: EmojiconEditText
    private val bitmapArray = ArrayList<Bitmap?>(5)
    private lateinit var lnrImage: LinearLayout
    private lateinit var rootView: View
    private lateinit var btnSave: AppCompatTextView
    private lateinit var btnCancel: AppCompatTextView
    /**
     * The note's day in `insertInDatabase_DateFormate`: now, or the picked day at the current
     * time of day.
     */
    private var notesCreatedDateTime = Global.getCurrentDateTime()
    private var selectedImageIndex = -1
    private lateinit var emojIcon: EmojIconActions
    private lateinit var sessionManager: SessionManager

    private lateinit var imageViews: List<ImageView>
    private lateinit var emojiButton: ImageView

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

    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let {
            setBitmapInImage(it, selectedImageIndex)
        }
    }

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
    }

    private fun initializeViews() {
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
            title = getString(R.string.add_new_notes)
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

        imageViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                selectedImageIndex = index
                selectImage()
            }
        }

        tvNotesDate.text = Global.getCurrentDate(sessionManager.dateFormat)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_camera -> {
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
        AlertDialog.Builder(this).setItems(items) { dialog, item ->
            when (items[item]) {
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
                    bitmapArray[selectedImageIndex] = null
                    imageViews[selectedImageIndex].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_a_photo_white))
                    dialog.dismiss()
                }
                getString(R.string.cancel) -> dialog.dismiss()
            }
        }.show()
    }

    private fun setBitmapInImage(bitmap: Bitmap?, index: Int) {
        val scaledBitmap = bitmap?.let { Global.getScaledDownBitmap(it, 150, true) }
        bitmapArray[index] = scaledBitmap
        if (scaledBitmap != null) {
            imageViews[index].setImageBitmap(scaledBitmap)
            if (index < imageViews.size - 1) {
                imageViews[index + 1].visibility = View.VISIBLE
                imageViews[index + 1].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_a_photo_white))
            }
        } else {
            imageViews[index].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_a_photo_white))
        }
    }

    private fun openDatePicker() {
        val picker = DatePickerFragment()
        val calendar = Calendar.getInstance().apply {
            try {
                Global.insertInDatabase_DateFormate.parse(notesCreatedDateTime)?.let { time = it }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        val bundle = Bundle().apply {
            putInt("year", calendar.get(Calendar.YEAR))
            putInt("month", calendar.get(Calendar.MONTH))
            putInt("day", calendar.get(Calendar.DAY_OF_MONTH))
        }
        picker.arguments = bundle
        picker.setCallBack { _: DatePicker?, year: Int, month: Int, day: Int ->
            tvNotesDate.text = Global.displayformatDate(year, month, day, sessionManager.dateFormat)
            notesCreatedDateTime = Global.getformatDateTime(year, month, day)
        }
        picker.show(supportFragmentManager, getString(R.string.date_picker))
    }

    private fun validateAndSave() {
        if (edtNotesDescription.text.toString().isBlank()) {
            Global.snackErrorMessage(this, getString(R.string.can_not_save_empty_notes))
        } else {
            insertNotesData()
        }
    }

    private fun insertNotesData() {
        val notesId = UUID.randomUUID().toString()
        val mValues = ContentValues().apply {
            put("notes_id", notesId)
            put("notes_title", if (edtNotesTitle.text.toString().trim().isEmpty()) getString(R.string.untitled_note) else edtNotesTitle.text.toString().trim())
            put("notes_description", edtNotesDescription.text.toString().trim())
            put("notes_created_date", Global.stringToDate(notesCreatedDateTime))
            put("notes_updated_date", Global.stringToDate(Global.getCurrentDateTime()))
            put("notes_week", Global.getWeekStartEndDate(notesCreatedDateTime))
            put("notes_month", Global.getMonth(notesCreatedDateTime))
            put("notes_year", Global.getYear(notesCreatedDateTime))
        }
        dbHelper.insertData("notes_Master", mValues)

        for (bitmap in bitmapArray) {
            if (bitmap != null) {
                val mImageValues = ContentValues().apply {
                    put("notes_id", notesId)
                    put("image_id", UUID.randomUUID().toString())
                    put("notes_image", Global.convertBitmapToByte(bitmap))
                }
                dbHelper.insertData("image_Master", mImageValues)
            }
        }
        MyNotesFragment.needToRefreshData = true
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
