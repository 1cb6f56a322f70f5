/*
 * Shows the bitmap held in the companion's static bitmap field, with Save and Cancel actions, and
 * can write that bitmap to external storage as a PNG. The bitmap must be set before this activity
 * starts, because setContent reads it once during onCreate. Save goes through
 * checkWritePermission: with write access already granted the image is saved at once, otherwise a
 * permission request is sent and onRequestPermissionsResult saves only when that request is
 * granted. Cancel and back both just close the activity.
 */
package com.apps.mydairy

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.apps.utils.Global

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ImagesDialog : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.row_hover_notes_album)
        setContent()
    }

    /**
     * A null bitmap leaves the image view empty, and both text buttons are routed to onClick by
     * their view ids.
     */
    private fun setContent() {
        val iv_image = findViewById<ImageView>(R.id.iv_NotesImage)
        val tv_save = findViewById<TextView>(R.id.tv_save)
        val tv_Cancel = findViewById<TextView>(R.id.tv_Cancel)
        iv_image.setImageBitmap(bitmap)
        tv_Cancel.setOnClickListener(this)
        tv_save.setOnClickListener(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_Cancel -> finish()
            R.id.tv_save -> checkWritePermission()
        }
    }

    private fun checkWritePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            saveToExternalStorage(bitmap)
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_WRITE_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code check keeps replies to other permission requests from saving, and an
        // empty grantResults, as when the request is interrupted, saves nothing.
        if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveToExternalStorage(bitmap)
        }
    }

    /**
     * A null bitmap is ignored. The file is named by the current time in milliseconds, so each
     * save normally gets a new file. An IOException shows an error instead of the success message.
     */
    private fun saveToExternalStorage(bitmapImage: Bitmap?) {
        if (bitmapImage == null) return
        var fos: OutputStream?
        val wallpaperDirectory = File(Environment.getExternalStorageDirectory(), "MyNotesDairy/")
        if (!wallpaperDirectory.exists()) {
            // The result of mkdirs is ignored, so a folder that could not be created shows up
            // later as an IOException from FileOutputStream and reaches the error message.
            wallpaperDirectory.mkdirs()
        }
        // This rebuilds the same folder path as a string, and it must match wallpaperDirectory for
        // the file to land in the folder created above.
        var destinationString = Environment.getExternalStorageDirectory().toString()
        destinationString += "/MyNotesDairy/"
        Global.printLog("Path=======", "==$destinationString")
        val f = File(destinationString, System.currentTimeMillis().toString() + ".png")
        try {
            fos = FileOutputStream(f)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos!!.flush()
            fos.close()
            // Registers the saved image with the media store; a failure here that throws an
            // IOException shows the error snackbar even though the file was already written.
            MediaStore.Images.Media.insertImage(contentResolver, f.absolutePath, f.name, f.name )
            Global.showSnackBarMessage(this, "Image Successfully Saved.")
        } catch (e: IOException) {
            e.printStackTrace()
            Global.snackErrorMessage(this, "Image could not be saved.")
        }
    }

    companion object {
        /**
         * Request code sent with the write-permission request and matched in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_WRITE_PERMISSION = 100
        /**
         * Static hand-off slot read by setContent and by every save; nothing in this class resets
         * it, so it keeps its value after finish().
         */
        @SuppressLint("StaticFieldLeak")
        var bitmap: Bitmap? = null
    }
}
