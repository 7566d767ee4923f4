/*
 * Shows the current user's heart rate records for a chosen period as a table, and exports that
 * table as a PNG image, a one-page PDF or a CSV file. A range tab sets startDate back from the
 * fixed endDate. loadHeartRates then queries the repository, copies the results into heartRates
 * and builds tableRows for the table. Export runs as a chain of handler messages whose what codes
 * also serve as permission request codes. For PNG and PDF, message 0 enlarges the table,
 * MSG_LOAD_DATA draws it into snapshotBitmap, the layout is restored and the save step writes and
 * frees that bitmap, while CSV writes tableRows directly. Saves run on an IO thread behind a
 * loading overlay, then a completion image shows until MSG_EXPORT_DONE logs the export and hides
 * it.
 */
package com.galnelor.numerical.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.bean.HeartRateTableData
import com.galnelor.numerical.databinding.ActivityHeartRateOutBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils
import com.bin.david.form.data.format.bg.ICellBackgroundFormat
import io.reactivex.functions.Consumer
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.ReportPopup
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.signature.ObjectKey
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.TableData
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * sendMessage, sendEmptyMessageDelayed and handleMessage come from CareFragmentActivity; this
 * class only chooses the message codes and reacts to them.
 */
class HeartRateOutActivity : CareFragmentActivity(), View.OnClickListener {

    /**
     * Lower bound of the query; null means no lower bound is passed, and loadHeartRates replaces
     * it with the last record's time once data arrive so the header can show a range.
     */
    private var startDate: Date? = null
    /**
     * Set once in onCreate to the moment the screen opens; every range tab counts back from it.
     */
    private var endDate: Date? = null
    /**
     * Kept so showLoadedState can stop the animation started by showLoadingState.
     */
    private var loadingDrawable: APNGDrawable? = null
    // Resizes the table to its full content before it is captured
    private var defaultWhat = 0
    /**
     * Table snapshot shared between the MSG_LOAD_DATA capture and the PNG or PDF save step, which
     * recycles it and sets it back to null.
     */
    private var snapshotBitmap: Bitmap? = null
    /**
     * Replaced by detached Realm copies on each load; whether it is empty decides if the export
     * menu opens.
     */
    private var heartRates: MutableList<HeartRate> = ArrayList()
    /**
     * Rows shown in the table and also the source of the CSV export; built in the same pass over
     * heartRates, one row per record.
     */
    private val tableRows: MutableList<HeartRateTableData> = ArrayList()
    /**
     * Year-first by default; onCreate swaps in a day-first pattern when spDateType is 1, and
     * spTimeType 1 likewise switches timeFormat to 12-hour hh.
     */
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)
    private var rangeTabs: List<TextView>? = null
    private lateinit var viewBinding: ActivityHeartRateOutBinding

    /**
     * These values are both message what codes and permission request codes, so
     * onRequestPermissionsResult can resume the export that asked; none equals defaultWhat, which
     * is 0.
     */
    private val MSG_LOAD_DATA = 1
    private val MSG_RESET_LAYOUT = 2
    private val MSG_SAVE_PNG = 3
    private val MSG_SAVE_PDF = 4
    private val MSG_EXPORT_CSV = 5
    private val MSG_EXPORT_DONE = 6

    /**
     * The formats are chosen before any text is set, because the report date and the table both
     * use them; the screen then opens on the 7-day range.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityHeartRateOutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        }
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
        }

        rangeTabs = listOf(
            viewBinding.sevendays,
            viewBinding.thirtydays,
            viewBinding.nintydays,
            viewBinding.oneyear,
            viewBinding.all
        )

        viewBinding.close.setOnClickListener(this)
        viewBinding.baocun.setOnClickListener(this)
        viewBinding.sevendays.setOnClickListener(this)
        viewBinding.thirtydays.setOnClickListener(this)
        viewBinding.nintydays.setOnClickListener(this)
        viewBinding.oneyear.setOnClickListener(this)
        viewBinding.all.setOnClickListener(this)
        // Returning true consumes every touch on the loading overlay, so the controls beneath
        // can't be used while an export runs.
        viewBinding.loadingLayout.setOnTouchListener { _, _ -> true }
        viewBinding.nameText.text =
            getString(R.string.xingming1) + HealthRecordRepository.getInstance().currentUser.nickName
        viewBinding.blockText.text = getString(R.string.jiluqujian)
        viewBinding.dateTimeText.text =
            getString(R.string.baogaoshengchengriqi) + dateFormat.format(Date())

        endDate = Date()
        selectRange(0)
    }

    /**
     * Counts back from endDate with both ends included: index 0 subtracts 6 days, so opening on
     * day 10 covers days 4 to 10, seven days. Adding to DAY_OF_WEEK moves the date by whole days.
     * Index 3 goes back one calendar year and index 4 drops the lower bound; any other index keeps
     * the previous startDate but still reloads.
     */
    private fun selectRange(index: Int) {
        highlightRangeTab(index)
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        when (index) {
            0 -> {
                calendar.add(Calendar.DAY_OF_WEEK, -6)
                startDate = calendar.time
            }
            1 -> {
                calendar.add(Calendar.DAY_OF_WEEK, -29)
                startDate = calendar.time
            }
            2 -> {
                calendar.add(Calendar.DAY_OF_WEEK, -89)
                startDate = calendar.time
            }
            3 -> {
                calendar.add(Calendar.YEAR, -1)
                startDate = calendar.time
            }
            4 -> {
                startDate = null
            }
        }
        loadHeartRates()
    }

    /**
     * Needs rangeTabs from onCreate. The tab at index gets white text on the baocun background and
     * all others grey on baocun1, so an index outside the list greys every tab.
     */
    private fun highlightRangeTab(index: Int) {
        val tabs = rangeTabs!!
        for (i in tabs.indices) {
            if (index == i) {
                tabs[i].setTextColor(Color.parseColor("#ffffff"))
                tabs[i].setBackgroundResource(R.drawable.baocun)
            } else {
                tabs[i].setTextColor(Color.parseColor("#999999"))
                tabs[i].setBackgroundResource(R.drawable.baocun1)
            }
        }
    }

    /**
     * Draws the view at its current laid-out size, so it must run after the defaultWhat resize;
     * the white fill keeps transparent areas white in the image. A zero width or height makes
     * createBitmap throw, and the capture's error consumer only prints it.
     */
    private fun captureTableView(view: View) {
        snapshotBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(snapshotBitmap!!)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
    }

    /**
     * Builds a fresh looping APNG on each export and hides any completion image left from the
     * previous one.
     */
    private fun showLoadingState() {
        viewBinding.loadingLayout.visibility = View.VISIBLE
        viewBinding.apngImage.visibility = View.VISIBLE
        viewBinding.gifImage.visibility = View.GONE
        loadingDrawable = APNGDrawable(AssetStreamLoader(this, "apng/xinlv.png"))
        loadingDrawable!!.setLoopLimit(-1)
        viewBinding.apngImage.setImageDrawable(loadingDrawable)
    }

    /**
     * The time-based signature gives Glide a new cache key on every call, so a cached copy is not
     * reused; MSG_EXPORT_DONE is then queued with 1800L to clear the overlay.
     */
    private fun showLoadedState() {
        loadingDrawable?.stop()
        viewBinding.apngImage.visibility = View.GONE
        viewBinding.gifImage.visibility = View.VISIBLE
        Glide.with(this)
            .load(R.mipmap.complete)
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(viewBinding.gifImage)
        sendEmptyMessageDelayed(MSG_EXPORT_DONE, 1800L)
    }

    /**
     * Both storage permissions must be granted, or what is used as the request code. CSV goes
     * straight to its own step, while PNG and PDF first go through defaultWhat with the final step
     * in obj; PDF, for example, sends what 0 with obj 4.
     */
    private fun ensureStoragePermission(what: Int) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            if (what == MSG_EXPORT_CSV) {
                sendWhatMessage(what, what)
            } else {
                sendWhatMessage(defaultWhat, what)
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                what
            )
        }
    }

    /**
     * Repeats the routing of ensureStoragePermission when every result is 0 (PERMISSION_GRANTED);
     * a denial or an empty result array leaves the export unstarted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            var allGranted = true
            for (result in grantResults) {
                if (result != 0) allGranted = false
            }
            if (allGranted) {
                if (requestCode == MSG_EXPORT_CSV) {
                    sendWhatMessage(requestCode, requestCode)
                } else {
                    sendWhatMessage(defaultWhat, requestCode)
                }
            }
        }
    }

    /**
     * Sends through the base class's sendMessage; i becomes the Integer in obj that later steps
     * read with msg.obj as Int, and -1 leaves obj unset.
     */
    fun sendWhatMessage(what: Int, i: Int) {
        val message = Message()
        message.what = what
        if (i != -1) {
            message.obj = i
        }
        sendMessage(message, null)
    }

    @SuppressLint("SetTextI18n")
    private fun loadHeartRates() {
        // The range is passed as is, so for the All tab startDate is null here.
        val results = HealthRecordRepository.getInstance().getHeartRates(startDate, endDate)
        heartRates.clear()
        // A null or empty result keeps the list cleared, which sends control to the else branch
        // below.
        if (results != null && results.size != 0) {
            // copyFromRealm returns unmanaged copies, so the list does not depend on the live
            // query results.
            heartRates = HealthRecordRepository.getInstance().realm.copyFromRealm(results)
        }

        if (heartRates.size != 0) {
            // Only after an All query: the last record's time becomes the start shown in the
            // header.
            if (startDate == null) {
                startDate = Date(heartRates.last().dateTime)
            }

            viewBinding.blockText.text =
                getString(R.string.jiluqujian) + dateFormat.format(startDate) + "-" + dateFormat.format(endDate)

            // The column keys match the field names set on each HeartRateTableData row below;
            // setFixed pins the date and time columns.
            val column0 = Column<Any>(resources.getString(R.string.riqi), "column0").apply { setFixed(true) }
            val column1 = Column<Any>(resources.getString(R.string.shijian), "column1").apply { setFixed(true) }
            val column2 = Column<Any>(resources.getString(R.string.heart_rate), "column2")
            val column3 = Column<Any>(resources.getString(R.string.hr_range), "column3")

            tableRows.clear()
            for (i in heartRates.indices) {
                val row = HeartRateTableData()
                row.column0 = dateFormat.format(Date(heartRates[i].dateTime))
                // In 12-hour mode the time alone can't tell morning from evening, so
                // HealthUtils.getPeriodLabel's text for the same moment is appended.
                if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                    row.column1 =
                        timeFormat.format(Date(heartRates[i].dateTime)) +
                        HealthUtils.getPeriodLabel(Date(heartRates[i].dateTime))
                } else {
                    row.column1 = timeFormat.format(Date(heartRates[i].dateTime))
                }
                // Stored as text; HeartRateCellStyle parses this column back to an Int to choose
                // the highlight.
                row.column2 = heartRates[i].rate.toString()
                row.column3 = HealthUtils.getHeartTypeText(heartRates[i].rate)
                tableRows.add(row)
            }

            // The empty title is not shown, since the table title is turned off below.
            val tableData = TableData("", tableRows, column0, column1, column2, column3)
            viewBinding.table.config.setShowXSequence(false)
            viewBinding.table.config.setShowYSequence(false)
            viewBinding.table.config.setShowTableTitle(false)
            viewBinding.table.config.setColumnTitleStyle(FontStyle(HealthUtils.spToPx(12), Color.parseColor("#000000")))
            viewBinding.table.config.setContentStyle(FontStyle(HealthUtils.spToPx(12), Color.parseColor("#333333")))
            viewBinding.table.config.setContentCellBackgroundFormat(HeartRateCellStyle())
            // Fills each column header cell with solid grey before its text is drawn.
            viewBinding.table.config.setColumnTitleBackground { canvas, rect, paint ->
                paint.style = Paint.Style.FILL
                paint.color = Color.parseColor("#d8d8d8")
                canvas.drawRect(rect, paint)
            }
            viewBinding.table.config.setVerticalPadding(15)
            viewBinding.table.config.setHorizontalPadding(15)
            viewBinding.table.tableData = tableData
        } else {
            viewBinding.blockText.text = getString(R.string.jiluqujian)
            tableRows.clear()
            viewBinding.table.notifyDataChanged()
        }
    }

    private fun hideAllStates() {
        viewBinding.loadingLayout.visibility = View.GONE
        viewBinding.apngImage.visibility = View.GONE
        viewBinding.gifImage.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            defaultWhat -> {
                // tableRect is the size the table computed for all its rows and columns, so the
                // capture includes parts off screen. This needs tableData set, which holds because
                // export opens only after records loaded; msg.obj, 3 or 4, is passed on to name
                // the save step.
                val params = viewBinding.table.layoutParams as LinearLayout.LayoutParams
                params.height = viewBinding.table.tableData.tableInfo.tableRect.height()
                params.width = viewBinding.table.tableData.tableInfo.tableRect.width()
                viewBinding.table.layoutParams = params
                sendWhatMessage(MSG_LOAD_DATA, msg.obj as Int)
            }

            MSG_LOAD_DATA -> {
                val nextWhat = msg.obj as Int
                // Subscribed and observed on the main thread because views must be drawn there;
                // the capture comes in a message after the one that set the new layout params.
                Observable.create<String> { e ->
                    captureTableView(viewBinding.table)
                    e.onNext("")
                    e.onComplete()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Both follow the capture: the table returns to match-parent width and
                    // wrap-content height, and nextWhat runs the save with snapshotBitmap filled.
                    sendEmptyMessageDelayed(MSG_RESET_LAYOUT, null)
                    sendEmptyMessageDelayed(nextWhat, null)
                }, Consumer { it.printStackTrace() })
            }

            MSG_RESET_LAYOUT -> {
                val params = viewBinding.table.layoutParams as LinearLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                viewBinding.table.layoutParams = params
            }

            MSG_SAVE_PNG -> {
                showLoadingState()
                // Runs on an IO thread; an exception thrown inside goes to the error consumer,
                // which hides the overlay.
                Observable.create<String> { emitter ->
                    val currentTimeMillis = System.currentTimeMillis()
                    val fileName = "$currentTimeMillis.png"
                    // MediaStore takes DATE_ADDED and DATE_MODIFIED in seconds but DATE_TAKEN in
                    // milliseconds, hence the division: 1234567 ms gives 1234 s.
                    val dateAddedSeconds = currentTimeMillis / 1000
                    var filePath = ""
                    var dataSize = 0L
                    val bitmap = snapshotBitmap

                    if (bitmap != null) {
                        val bitmapPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).absolutePath + "/" + fileName
                        filePath = bitmapPath

                        // Encoded once: its size goes into the media store entry and the same
                        // bytes are written to it.
                        val pngBytes = ByteArrayOutputStream(3686400)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngBytes)
                        dataSize = pngBytes.size().toLong()
                        // Closing a ByteArrayOutputStream has no effect, so toByteArray below
                        // still returns the encoded bytes.
                        pngBytes.close()

                        val contentValues = ContentValues()
                        val resolver = contentResolver
                        val mimeType = "image/png"
                        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, dateAddedSeconds)
                        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, currentTimeMillis)
                        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, dateAddedSeconds)
                        contentValues.put(MediaStore.MediaColumns.SIZE, dataSize)
                        contentValues.put(MediaStore.MediaColumns.HEIGHT, bitmap.height)
                        contentValues.put(MediaStore.MediaColumns.WIDTH, bitmap.width)
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

                        // The PNG is written through the content resolver to the URI this insert
                        // returns.
                        val insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        if (insertedUri != null) {
                            val outputStream = resolver.openOutputStream(insertedUri)
                            outputStream!!.write(pngBytes.toByteArray())
                            outputStream.flush()
                            outputStream.close()
                        }

                        // The bitmap is freed and cleared, so each capture can be saved only once.
                        bitmap.recycle()
                        snapshotBitmap = null
                        // Asks the media scanner to index the path built from the public Pictures
                        // directory and the same file name.
                        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://$filePath")))
                        emitter.onNext("200")
                        emitter.onComplete()
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    Consumer { showLoadedState() },
                    Consumer { hideAllStates() }
                )
            }

            MSG_SAVE_PDF -> {
                showLoadingState()
                Observable.create<String> { emitter ->
                    if (snapshotBitmap != null) {
                        // One page sized exactly to the bitmap, numbered 1, with the snapshot
                        // drawn at its top-left corner.
                        val pdfDocument = PdfDocument()
                        val bitmap = snapshotBitmap!!
                        val pageInfo = PdfDocument.PageInfo.Builder(
                            bitmap.width,
                            bitmap.height,
                            1
                        ).create()
                        val page = pdfDocument.startPage(pageInfo)
                        bitmap.let {
                            page.canvas.drawBitmap(it, 0f, 0f, Paint())
                        }
                        pdfDocument.finishPage(page)

                        val fileStamp = System.currentTimeMillis()
                        // Named by timestamp in the public Pictures directory, like the PNG and
                        // CSV exports.
                        val filePath = (Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).absolutePath + "/" + fileStamp
                            .toString()) + ".pdf"
                        val pdfFile = File(filePath)
                        val outputStream = FileOutputStream(pdfFile)
                        pdfDocument.writeTo(outputStream)
                        outputStream.flush()
                        outputStream.close()
                        pdfDocument.close()
                        bitmap.recycle()
                        snapshotBitmap = null
                        emitter.onNext("200")
                        emitter.onComplete()
                    } else {
                        // Without a snapshot the error path runs and the overlay is hidden.
                        emitter.onError(Throwable())
                        emitter.onComplete()
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    Consumer { showLoadedState() },
                    Consumer { hideAllStates() }
                )
            }

            MSG_EXPORT_CSV -> {
                showLoadingState()
                // Reads tableRows directly, so no resize or capture is needed; rows are written in
                // table order.
                Observable.create<String> { emitter ->
                    val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + System.currentTimeMillis() + ".csv"
                    val csvFile = File(filePath)
                    val fileOutputStream = FileOutputStream(csvFile)
                    val outputStreamWriter = OutputStreamWriter(fileOutputStream)
                    val bufferedWriter = BufferedWriter(outputStreamWriter)
                    for (i in 0 until tableRows.size) {
                        // One line per row with date, time, rate and range joined by commas, so a
                        // row with rate 72 gives its column0 value, its column1 value, 72 and its
                        // column3 value in that order; no header line is written.
                        val line = ((((StringBuffer().append(tableRows[i].column0)).append(",")).append(tableRows[i].column1)).append(",")).append(tableRows[i].column2).append(",").append(tableRows[i].column3).toString()
                        // Each line ends with CRLF.
                        bufferedWriter.append(line).append("\r\n")
                    }
                    // Closing the buffered writer flushes the pending lines before the streams
                    // under it are closed.
                    bufferedWriter.close()
                    outputStreamWriter.close()
                    fileOutputStream.close()
                    emitter.onNext("200")
                    emitter.onComplete()
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    Consumer { showLoadedState() },
                    Consumer { hideAllStates() }
                )
            }

            MSG_EXPORT_DONE -> {
                // The event name depends on whether AppState reports the install day.
                if (AppState.getInstance().isInstallDay) {
                    AnalyticsLogger.logEvent("new_export_success")
                } else {
                    AnalyticsLogger.logEvent("export_success")
                }
                // Ends the overlay that showLoadingState began.
                hideAllStates()
            }
        }
    }

    /**
     * A null view matches no id and does nothing; each branch returns, so only one action runs.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.close) {
            closeActivity()
            return
        }

        if (view?.id == R.id.baocun) {
            // The popup opens only when records are loaded, which also means tableData exists for
            // the resize step.
            if (heartRates.size != 0) {
                ReportPopup(this) { choice -> onExportFormatChosen(choice) }.showAsDropDown(viewBinding.titleLayout, 0, 0, Gravity.END)
            }
            return
        }

        if (view?.id == R.id.sevendays) {
            selectRange(0)
            return
        }

        if (view?.id == R.id.thirtydays) {
            selectRange(1)
            return
        }

        if (view?.id == R.id.nintydays) {
            selectRange(2)
            return
        }

        if (view?.id == R.id.oneyear) {
            selectRange(3)
            return
        }

        if (view?.id == R.id.all) {
            selectRange(4)
        }
    }

    /**
     * ReportPopup choice codes: 0 for PNG, 1 for PDF, 2 for CSV; any other value does nothing.
     */
    private fun onExportFormatChosen(choice: Int) {
        when (choice) {
            0 -> ensureStoragePermission(MSG_SAVE_PNG)
            1 -> ensureStoragePermission(MSG_SAVE_PDF)
            2 -> ensureStoragePermission(MSG_EXPORT_CSV)
        }
    }

    /**
     * Highlights heart rate cells outside 60 to 100: column index 2 is parsed as an Int, so 59 and
     * 101 get a tinted background while 60 and 100 keep the default. Other columns draw no
     * background here.
     */
    class HeartRateCellStyle : ICellBackgroundFormat<CellInfo<*>> {
        /**
         * Same colour as the content style set in loadHeartRates, so highlighted cells keep normal
         * text.
         */
        override fun getTextColor(cellInfo: CellInfo<*>): Int {
            return Color.parseColor("#333333")
        }

        override fun drawBackground(canvas: Canvas, rect: Rect, cellInfo: CellInfo<*>, paint: Paint) {
            if (cellInfo.col != 2) return
            // Every column-2 value comes from rate.toString() in loadHeartRates, so it holds
            // integer text.
            val rate = Integer.parseInt(cellInfo.value)
            if (rate > 100 || rate < 60) {
                paint.color = Color.parseColor("#80f64d4d")
                canvas.drawRect(rect, paint)
            }
        }
    }
}
