/*
 * Shows the current user's blood sugar records as a table over a chosen date range, and exports
 * that table as a PNG image, a PDF page or a CSV file. The range tabs set startDate relative to
 * endDate and call loadTable, which copies records from the repository into tableData and sets up
 * the table view. An export is a chain of handler messages that starts after a storage permission
 * check. PNG and PDF exports first resize the table to its full content, capture it into the
 * shared screenshot bitmap, restore the layout and then save; CSV writes tableData directly. Saves
 * run on an IO thread and end with a completion image, an analytics event and hiding the loading
 * overlay.
 */
package com.galnelor.numerical.activities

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
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.github.penfeizhou.animation.apng.APNGDrawable
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.bean.BloodSugarTableData
import com.galnelor.numerical.databinding.ActivityBloodSugarOutBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import app.ui.ReportPopup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.bg.ICellBackgroundFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.TableData

/**
 * Acts as the click listener for every button registered in onCreate and overrides handleMessage,
 * so each export step arrives there as a Message.what value.
 */
class BloodSugarOutActivity : CareFragmentActivity(), View.OnClickListener {

    companion object {
        /**
         * The capture step id. It must stay distinct from the ids 2 to 6 below and from
         * pendingExportType, because handleMessage runs the branch for the first what that
         * matches.
         */
        private const val MSG_CAPTURE_TABLE = 1
    }

    private lateinit var binding: ActivityBloodSugarOutBinding

    /**
     * Range tabs in the order of selectRange's position index: 7 days, 30 days, 90 days, one year,
     * all.
     */
    private lateinit var rangeTabs: List<TextView>
    /**
     * Lower bound of the query. Null means no lower bound for the "all" tab until loadTable fills
     * it from the oldest record.
     */
    private var startDate: Date? = null
    /**
     * Upper bound, set to the current time in onCreate and not reassigned, so every range ends at
     * the moment the screen opened.
     */
    private var endDate: Date? = null
    /**
     * Replaced by a day-first pattern in onCreate when spDateType is 1. It is used for the range
     * label, the report date and the date column.
     */
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    /**
     * Becomes a 12-hour pattern in onCreate when spTimeType is 1; in that case loadTable also
     * appends a period label.
     */
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)
    /**
     * Detached copies of the queried records. A non-empty list is what lets the save button open
     * the export popup.
     */
    private var records: MutableList<BloodSugar> = mutableListOf()
    /**
     * One row per record, built by loadTable. It feeds both the on-screen table and the CSV
     * export.
     */
    private val tableData = ArrayList<BloodSugarTableData>()
    private var loadingGif: APNGDrawable? = null

    /**
     * Stays 0 in this class. A message with this what starts the resize-and-capture path for image
     * exports.
     */
    private var pendingExportType = 0

    /**
     * Message ids for the export steps. The three save ids also serve as permission request codes
     * and as the obj carried through the capture step.
     */
    private val MSG_SHOW_TABLE = 2
    private val MSG_SAVE_PNG   = 3
    private val MSG_SAVE_PDF   = 4
    private val MSG_SAVE_CSV   = 5
    private val MSG_EXPORT_DONE = 6

    /**
     * Bitmap of the full table. captureView writes it, and the PNG or PDF save consumes and
     * recycles it.
     */
    private var screenshot: Bitmap? = null

    /**
     * Highlights the tab, moves startDate back from endDate and reloads the table. It reads
     * endDate, so endDate must be set first.
     */
    fun selectRange(position: Int) {
        highlightRange(position)
        val now = Calendar.getInstance()
        now.time = endDate
        when (position) {
            // Going back six days gives seven calendar days counting the end day, and the start
            // keeps endDate's time of day. The same rule gives 29 for 30 days and 89 for 90 days.
            // Adding to DAY_OF_WEEK moves the date by whole days.
            0 -> { now.add(Calendar.DAY_OF_WEEK, -6); startDate = now.time }
            1 -> { now.add(Calendar.DAY_OF_WEEK, -29); startDate = now.time }
            2 -> { now.add(Calendar.DAY_OF_WEEK, -89); startDate = now.time }
            3 -> { now.add(Calendar.YEAR, -1); startDate = now.time }
            // The repository is queried with a null start, and loadTable then sets startDate from
            // the oldest record for the label.
            4 -> startDate = null
        }
        loadTable()
    }

    /**
     * Only one tab appears selected: the chosen index gets white text on baocun, and the others
     * get grey text on baocun1.
     */
    private fun highlightRange(position: Int) {
        for (i in rangeTabs.indices) {
            if (position == i) {
                rangeTabs[i].setTextColor(Color.parseColor("#ffffff"))
                rangeTabs[i].setBackgroundResource(R.drawable.baocun)
            } else {
                rangeTabs[i].setTextColor(Color.parseColor("#999999"))
                rangeTabs[i].setBackgroundResource(R.drawable.baocun1)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Image exports arrive here as what 0, with the target save id in obj. The table is sized
        // to its whole content rect so the capture is not clipped to the screen.
        if (msg.what == pendingExportType) {
            // Resize the table to its full content size for capture
            val lp = binding.table.layoutParams as LinearLayout.LayoutParams
            lp.height = binding.table.tableData.tableInfo.tableRect.height()
            lp.width  = binding.table.tableData.tableInfo.tableRect.width()
            binding.table.layoutParams = lp
            // The capture is left to a later message instead of being drawn here, so it runs after
            // the new layout size has been requested.
            postMessage(MSG_CAPTURE_TABLE, msg.obj as Int)
            return
        }
        if (msg.what == MSG_CAPTURE_TABLE) {
            val exportType = msg.obj as Int
            // Both subscription and observation use the main thread, because the view is drawn
            // into the bitmap there.
            Observable.create<Any?> {
                captureView(binding.table)
                it.onNext("")
                it.onComplete()
            }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // First restores the on-screen layout, then starts the save named in obj,
                        // which reads screenshot.
                        sendEmptyMessageDelayed(MSG_SHOW_TABLE, null)
                        sendEmptyMessageDelayed(exportType, null)
                    },
                    { e -> e.printStackTrace() }
            )
            return
        }
        // Undoes the full-content size set in the first step.
        if (msg.what == MSG_SHOW_TABLE) {
            val lp = binding.table.layoutParams as LinearLayout.LayoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.table.layoutParams = lp
            return
        }
        if (msg.what == MSG_SAVE_PNG) {
            // The overlay stays up until the delayed MSG_EXPORT_DONE from showExportComplete, or
            // until an error hides it.
            showLoading()
            Observable.create<Any?> {
                // Without a capture, the block returns without emitting, so neither subscriber
                // callback runs.
                val bitmap = screenshot ?: return@create
                val ts = System.currentTimeMillis()
                val fileName = "$ts.png"
                // MediaStore takes the added and modified times in seconds but datetaken in
                // milliseconds. For example, ts 12345678 gives fileSec 12345.
                val fileSec = ts / 1000
                val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName
                // The buffer grows past its initial capacity if the PNG is larger. Closing a
                // ByteArrayOutputStream keeps its bytes, so toByteArray still works below.
                val baos = ByteArrayOutputStream(3686400)
                // This in-memory PNG compress gives the byte count for the _size column and the
                // bytes later stored in the media entry.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val fileSize = baos.size().toLong()
                baos.close()
                val cv = ContentValues()
                val resolver = contentResolver
                cv.put("mime_type", "image/png")
                cv.put("date_modified", fileSec)
                cv.put("_display_name", fileName)
                cv.put("date_added", fileSec)
                cv.put("height", bitmap.height)
                cv.put("datetaken", ts)
                cv.put("width", bitmap.width)
                cv.put("_size", fileSize)
                // The insert creates the media entry and returns its uri. With a null uri no bytes
                // are written, but the steps after it still run.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
                var fos: OutputStream? = null
                if (uri != null) {
                    fos = resolver.openOutputStream(uri)
                    fos!!.write(baos.toByteArray())
                }
                fos?.flush()
                fos?.close()
                // Recycling the bitmap and clearing screenshot means the next image export needs a
                // new capture.
                bitmap.recycle()
                screenshot = null
                // The scan request names the Pictures path built from the same timestamp as the
                // display name.
                sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://$filePath")))
                it.onNext("200")
                it.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showExportComplete() },
                    { hideLoading() }
                )
            return
        }
        if (msg.what == MSG_SAVE_PDF) {
            showLoading()
            Observable.create<Any?> {
                val bitmap = screenshot
                if (bitmap != null) {
                    val doc = PdfDocument()
                    val w = bitmap.width
                    val h = bitmap.height
                    // One page whose width and height equal the bitmap's pixel size, numbered 1,
                    // with the bitmap drawn at its top-left corner.
                    val pageInfo = PdfDocument.PageInfo.Builder(w, h, 1).create()
                    val page = doc.startPage(pageInfo)
                    page.canvas.drawBitmap(bitmap, 0f, 0f, Paint())
                    doc.finishPage(page)
                    // Named with the current time in milliseconds plus .pdf, in the public
                    // Pictures directory.
                    val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + System.currentTimeMillis() + ".pdf"
                    val file = File(filePath)
                    val fos = FileOutputStream(file)
                    doc.writeTo(fos)
                    fos.flush()
                    fos.close()
                    doc.close()
                    bitmap.recycle()
                    screenshot = null
                    it.onNext("200")
                    it.onComplete()
                } else {
                    // A missing capture goes to the error callback, which hides the overlay.
                    // RxJava ignores the onComplete that follows an error.
                    it.onError(Throwable())
                    it.onComplete()
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { showExportComplete() },
                { hideLoading() }
            )
            return
        }
        // CSV needs no capture and reads tableData directly.
        if (msg.what == MSG_SAVE_CSV) {
            showLoading()
            Observable.create<Any?> {
                val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + System.currentTimeMillis() + ".csv"
                val file = File(filePath)
                val fos = FileOutputStream(file)
                val writer = OutputStreamWriter(fos)
                val buf = BufferedWriter(writer)
                // Writes one line per table row, with the five columns in table order, separated
                // by commas and ended by CRLF. No header line is written, so a row reads
                // date,time,status,value,range text.
                for (i in tableData.indices) {
                    buf.append(StringBuffer()
                        .append(tableData[i].getColumn0())
                        .append(",")
                        .append(tableData[i].getColumn1())
                        .append(",")
                        .append(tableData[i].getColumn2())
                        .append(",")
                        .append(tableData[i].getColumn3())
                        .append(",")
                        .append(tableData[i].getColumn4())
                        .toString()
                    ).append("\r\n")
                }
                // Closing the BufferedWriter flushes the rows. The writer uses the platform
                // default charset.
                buf.close()
                writer.close()
                fos.close()
                it.onNext("200")
                it.onComplete()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { showExportComplete() },
                { hideLoading() }
            )
            return
        }
        // Arrives 1800 ms after showExportComplete, so the completion image shows for that long
        // before the overlay is hidden.
        if (msg.what == MSG_EXPORT_DONE) {
            // The event name depends on whether AppState reports the install day.
            if (AppState.getInstance().isInstallDay()) {
                AnalyticsLogger.logEvent("new_export_success")
            } else {
                AnalyticsLogger.logEvent("export_success")
            }
            hideLoading()
        }
    }

    /**
     * The bitmap matches the view's current size, which is the full table size when called from
     * the capture step. The result is left in screenshot.
     */
    fun captureView(view: View) {
        screenshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenshot!!)
        // Any transparent parts of the table come out white in the PNG and PDF.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
    }

    /**
     * Builds a new APNG drawable from assets on each call and shows it in place of the completion
     * image.
     */
    private fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.apngIcon.visibility = View.VISIBLE
        binding.gifImage.visibility = View.GONE
        loadingGif = APNGDrawable(AssetStreamLoader(this, "apng/xinlv.png"))
        loadingGif!!.setLoopLimit(-1)
        binding.apngIcon.setImageDrawable(loadingGif)
    }

    /**
     * Hides all three overlay views, whichever of them were showing.
     */
    private fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
        binding.apngIcon.visibility = View.GONE
        binding.gifImage.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun loadTable() {
        // Rebuilds the range label and the table for the current startDate and endDate.
        val raw = HealthRecordRepository.getInstance().getBloodSugars(startDate, endDate)
        // On an empty result records stays empty. The table is emptied, and the export button does
        // nothing.
        records.clear()
        if (raw != null && raw.size != 0) {
            // copyFromRealm returns unmanaged copies, which stay readable independently of the
            // Realm instance.
            records = HealthRecordRepository.getInstance().realm.copyFromRealm(raw)
        }
        if (records.size != 0) {
            // Only the "all" range reaches this with a null start. It then shows the first
            // record's date, the last of the newest-first list.
            if (startDate == null) startDate = Date(records.last().getDateTime())
            binding.blockText.setText(getString(R.string.jiluqujian) + dateFormat.format(startDate) + "-" + dateFormat.format(endDate))
            // Each column's field name, column0 to column4, binds it to the matching
            // BloodSugarTableData property.
            val c0 = Column<String>(resources.getString(R.string.riqi), "column0")
            // Auto-merge joins adjacent equal cells, so consecutive rows with the same date or
            // time share one cell.
            c0.setAutoMerge(true)
            val c1 = Column<String>(resources.getString(R.string.shijian), "column1")
            c1.setAutoMerge(true)
            val c2 = Column<String>(resources.getString(R.string.status), "column2")
            val c3 = Column<String>(resources.getString(R.string.blood_sugar), "column3")
            val c4 = Column<String>(resources.getString(R.string.bs_range), "column4")
            tableData.clear()
            for (i in records.indices) {
                val d = BloodSugarTableData()
                d.setColumn0(dateFormat.format(Date(records[i].getDateTime())))
                // A value of 1 means 12-hour time. The period label from HealthUtils is then
                // appended after a time such as "08: 30".
                if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                    d.setColumn1(timeFormat.format(Date(records[i].getDateTime())) + HealthUtils.getPeriodLabel(Date(records[i].getDateTime())))
                } else {
                    d.setColumn1(timeFormat.format(Date(records[i].getDateTime())))
                }
                // Status 0 means fasting and any other value means after a meal. The same status
                // is passed to getDiabetesTypeText for the range column.
                d.setColumn2(if (records[i].getStatus() == 0) CareApplication.getAppContext().getString(R.string.fasting) else CareApplication.getAppContext().getString(R.string.afterMeal))
                // The value column, index 3, which TableCellStyle reads back with parseInt.
                d.setColumn3(records[i].getSugarRate2().toString())
                d.setColumn4(HealthUtils.getDiabetesTypeText(records[i].getSugarRate2().toDouble(), 1, records[i].getStatus()))
                tableData.add(d)
            }
            val tableDataObj = TableData("", tableData, c0, c1, c2, c3, c4)
            binding.table.getConfig().setShowXSequence(false)
            binding.table.getConfig().setShowYSequence(false)
            binding.table.getConfig().setShowTableTitle(false)
            binding.table.getConfig().setColumnTitleStyle(FontStyle(HealthUtils.spToPx(12), Color.parseColor("#000000")))
            binding.table.getConfig().setContentStyle(FontStyle(HealthUtils.spToPx(12), Color.parseColor("#333333")))
            // Colors content cells by value through TableCellStyle, while the header row gets a
            // flat grey fill below.
            binding.table.getConfig().setContentCellBackgroundFormat(TableCellStyle())
            binding.table.getConfig().setColumnTitleBackground { canvas, rect, paint ->
                paint.setStyle(android.graphics.Paint.Style.FILL)
                paint.setColor(Color.parseColor("#d8d8d8"))
                canvas.drawRect(rect, paint)
            }
            binding.table.getConfig().setVerticalPadding(15)
            binding.table.getConfig().setHorizontalPadding(15)
            // Assigning the new TableData makes the view show the new rows.
            binding.table.tableData = tableDataObj
        } else {
            // With no records, the label shows no dates and the row list is emptied before the
            // view is refreshed.
            binding.blockText.setText(getString(R.string.jiluqujian))
            tableData.clear()
            binding.table.notifyDataChanged()
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.close) {
            closePage()
            return
        }
        if (v != null && v.id == R.id.baocun) {
            // With no records, the export popup does not open.
            if (records.size != 0) {
                val popup = ReportPopup(this) { choice ->
                    when (choice) {
                        // Choices 0, 1 and 2 map to PNG, PDF and CSV. The save id passed here also
                        // becomes the permission request code.
                        0 -> checkPermissionsAndExport(MSG_SAVE_PNG)
                        1 -> checkPermissionsAndExport(MSG_SAVE_PDF)
                        2 -> checkPermissionsAndExport(MSG_SAVE_CSV)
                    }
                }
                // The popup is anchored below the title bar and aligned to its end edge.
                popup.showAsDropDown(binding.titleLayout, 0, 0, Gravity.END)
            }
            return
        }
        if (v != null && v.id == R.id.sevendays) { selectRange(0); return }
        if (v != null && v.id == R.id.thirtydays) { selectRange(1); return }
        if (v != null && v.id == R.id.nintydays) { selectRange(2); return }
        if (v != null && v.id == R.id.oneyear) { selectRange(3); return }
        if (v != null && v.id == R.id.all) { selectRange(4); return }
    }

    // Highlights blood sugar values outside 70..140 in the value column
    internal class TableCellStyle : ICellBackgroundFormat<CellInfo<*>> {
        /**
         * Every content cell uses the same text color, so only the background marks out-of-range
         * values.
         */
        override fun getTextColor(cell: CellInfo<*>): Int {
            return Color.parseColor("#333333")
        }

        /**
         * Only column 3 is checked. For example, 150 or 65 gets a half-transparent red fill, while
         * 70 and 140 themselves stay plain.
         */
        override fun drawBackground(canvas: Canvas, rect: Rect, cell: CellInfo<*>, paint: android.graphics.Paint) {
            if (cell.col == 3) {
                val v = Integer.parseInt(cell.value)
                if (v > 140 || v < 70) {
                    paint.setColor(Color.parseColor("#80f64d4d"))
                    canvas.drawRect(rect, paint)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodSugarOutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The formats are chosen before any text uses them, including the report date set below.
        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        }

        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
        }

        // The order must match selectRange's position indexes.
        rangeTabs = listOf(binding.sevendays, binding.thirtydays,
            binding.nintydays, binding.oneyear, binding.all)
        binding.close.setOnClickListener(this)
        binding.baocun.setOnClickListener(this)
        binding.sevendays.setOnClickListener(this)
        binding.thirtydays.setOnClickListener(this)
        binding.nintydays.setOnClickListener(this)
        binding.oneyear.setOnClickListener(this)
        binding.all.setOnClickListener(this)
        // Returning true makes the overlay consume all touches, which blocks the screen beneath
        // while loading.
        binding.loadingLayout.setOnTouchListener { v, event -> true }
        binding.nameText.setText(getString(R.string.xingming1) + HealthRecordRepository.getInstance().getCurrentUser().getNickName())
        binding.blockText.setText(getString(R.string.jiluqujian))
        binding.dateTimeText.setText(getString(R.string.baogaoshengchengriqi) + dateFormat.format(Date()))
        // Must come before selectRange(0), which loads endDate into a Calendar and counts back
        // from it.
        endDate = Date()
        selectRange(0)
    }

    /**
     * requestCode is the save id that checkPermissionsAndExport passed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as from a cancelled request, or any denied permission means the export
        // does not start.
        if (grantResults.size != 0) {
            var allGranted = true
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                }
            }
            if (allGranted) {
                // Uses the same routing as checkPermissionsAndExport once permission is granted.
                if (requestCode == MSG_SAVE_CSV) {
                    postMessage(requestCode, requestCode)
                } else {
                    postMessage(pendingExportType, requestCode)
                }
            }
        }
    }

    /**
     * Both storage permissions must be granted. Otherwise they are requested with msgWhat as the
     * request code, and the export resumes in onRequestPermissionsResult.
     */
    private fun checkPermissionsAndExport(msgWhat: Int) {
        val hasWrite = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        val hasRead  = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        if (hasWrite && hasRead) {
            // CSV goes straight to its save. PNG and PDF go through the capture path, with msgWhat
            // carried in obj.
            if (msgWhat == MSG_SAVE_CSV) {
                postMessage(MSG_SAVE_CSV, msgWhat)
            } else {
                postMessage(pendingExportType, msgWhat)
            }
        } else {
            ActivityCompat.requestPermissions(this, listOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").toTypedArray(), msgWhat)
        }
    }

    /**
     * An obj of -1 marks "no payload", so -1 itself cannot be carried. Any other int is boxed into
     * msg.obj.
     */
    private fun postMessage(what: Int, obj: Int = -1) {
        val msg = Message()
        msg.what = what
        if (obj != -1) msg.obj = obj
        sendMessage(msg, null)
    }

    /**
     * Stops the loading animation and switches the overlay to the completion image.
     */
    private fun showExportComplete() {
        if (loadingGif != null) {
            loadingGif!!.stop()
        }
        binding.apngIcon.visibility = View.GONE
        binding.gifImage.visibility = View.VISIBLE
        // Using the current time as the signature gives each load a new Glide cache key, so the
        // image reloads every time.
        Glide.with(this)
            .load(R.mipmap.complete)
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(binding.gifImage)
        // Schedules the final step, which logs the event and hides the overlay.
        sendEmptyMessageDelayed(MSG_EXPORT_DONE, 1800L)
    }
}
