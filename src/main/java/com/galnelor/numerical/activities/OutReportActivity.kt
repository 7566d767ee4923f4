/*
 * Shows blood-pressure readings for a chosen date range in a table and exports them as a PNG
 * image, a PDF or a CSV file. A range tab sets startDate relative to endDate. loadTableData then
 * queries the repository and fills tableRows, which the table view displays and the CSV export
 * reads. PNG and PDF exports pass through a message chain: the table is resized to its full
 * content size, drawn into tableBitmap and restored, and the bitmap is then written out on an IO
 * thread. tableBitmap is shared between the capture and export steps and is recycled and cleared
 * after each image export, while a loading overlay covers the screen until a completion animation
 * replaces it.
 */
package com.galnelor.numerical.activities

import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.bumptech.glide.signature.ObjectKey
import com.bin.david.form.data.CellInfo
import app.ui.ReportPopup
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import com.bin.david.form.data.format.bg.ICellBackgroundFormat
import com.bin.david.form.data.column.Column as TableColumn
import com.bin.david.form.data.table.TableData
import com.bin.david.form.data.style.FontStyle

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
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.bean.BloodPressTableData
import com.galnelor.numerical.databinding.ActivityOutReportBinding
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

/**
 * Acts as its own click listener, so one onClick serves close, save and the five range tabs;
 * handleMessage drives the export steps using the message ids below.
 */
class OutReportActivity : CareFragmentActivity(), View.OnClickListener {
    /**
     * Bounds of the shown range; a null startDate means no lower bound, and endDate is set once in
     * onCreate to the moment the screen opened.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var loadingDrawable: APNGDrawable? = null
    /**
     * Snapshot of the whole table drawn in the MSG_RENDER_TABLE step and consumed by the PNG or
     * PDF branch, which recycle it and set it back to null.
     */
    private var tableBitmap : Bitmap? = null
    private var rangeTabViews: List<TextView>? = null
    /**
     * Unmanaged copies of the records in range; the list is replaced, not refilled, when the query
     * returns results.
     */
    private var bloodPressList : MutableList<BloodPress> = ArrayList()
    /**
     * Row models for the table. The same list object is handed to TableData, so clearing it and
     * calling notifyDataChanged empties the visible table. The CSV export reads it directly.
     */
    private val tableRows: MutableList<BloodPressTableData> = ArrayList()
    /**
     * These are var because onCreate swaps them when the date or time preference is 1.
     */
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)
    /**
     * Message ids checked in handleMessage; they also serve as permission request codes and differ
     * from defaultWhat (0), which starts the capture chain.
     */
    private val MSG_RENDER_TABLE = 1
    private val MSG_EXPAND_TABLE = 2
    private val MSG_EXPORT_PNG = 3
    private val MSG_EXPORT_PDF = 4
    private val MSG_EXPORT_CSV = 5
    private val MSG_EXPORT_DONE = 6
    private var defaultWhat = 0

    private lateinit var binding : ActivityOutReportBinding

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOutReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Users on their install day are logged under a separate event name.
        if (AppState.getInstance().isInstallDay) {
            AnalyticsLogger.logEvent("new_enter_export")
        } else {
            AnalyticsLogger.logEvent("enter_export")
        }

        // Preference value 1 switches to day-first dates and to the 12-hour clock; other values
        // keep the year-first and 24-hour patterns.
        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        }
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
        }

        // The list order must match the indices 0..4 that selectRange and highlightRangeTab use:
        // 7, 30 and 90 days, one year, all.
        rangeTabViews = listOf(binding.sevenDaysText, binding.thirtyDaysText, binding.ninetyDaysText, binding.oneYearText, binding.allText)
        binding.closeImage.setOnClickListener(this)
        binding.saveText.setOnClickListener(this)
        binding.sevenDaysText.setOnClickListener(this)
        binding.thirtyDaysText.setOnClickListener(this)
        binding.ninetyDaysText.setOnClickListener(this)
        binding.oneYearText.setOnClickListener(this)
        binding.allText.setOnClickListener(this)
        // Returning true consumes every touch on the loading overlay, so the views beneath can't
        // be tapped while it is shown.
        binding.loadingLayout.setOnTouchListener { _: View?, _: MotionEvent? -> true }

        binding.nameText.text = getString(R.string.xingming1) + HealthRecordRepository.getInstance().currentUser.nickName
        binding.blockText.text = getString(R.string.jiluqujian)
        binding.dateTimeText.text = getString(R.string.baogaoshengchengriqi) + dateFormat.format(Date())
        // endDate has to be set before selectRange, which copies it into a Calendar.
        endDate = Date()
        selectRange(0) // Initially select 7 days
    }

    override fun onClick(v: View) {
        if (v.id == R.id.close) {
            closePage()
        } else if (v.id == R.id.baocun) {
            // Saving is offered only when the current range has readings; the popup's choices 0, 1
            // and 2 map to PNG, PDF and CSV.
            if (bloodPressList.isNotEmpty()) {
                val popupWindow = ReportPopup(this) { which ->
                    when (which) {
                        0 -> checkStoragePermission(MSG_EXPORT_PNG)
                        1 -> checkStoragePermission(MSG_EXPORT_PDF)
                        2 -> checkStoragePermission(MSG_EXPORT_CSV)
                    }
                }
                popupWindow.showAsDropDown(binding.titleLayout, 0, 0, Gravity.END)
            }
        } else if (v.id == R.id.sevendays) {
            selectRange(0)
        } else if (v.id == R.id.thirtydays) {
            selectRange(1)
        } else if (v.id == R.id.nintydays) {
            selectRange(2)
        } else if (v.id == R.id.oneyear) {
            selectRange(3)
        } else if (v.id == R.id.all) {
            selectRange(4)
        }
    }

    /**
     * Derives startDate from endDate for the chosen tab and reloads the table. The day ranges
     * count endDate's own day, so 7 days subtracts 6: an endDate on the 10th gives a start on the
     * 4th at the same time of day. Adding to DAY_OF_WEEK moves the date by whole days. Index 4
     * clears startDate so the repository gets no lower bound.
     */
    private fun selectRange(which: Int) {
        highlightRangeTab(which)
        val calendar = Calendar.getInstance()
        calendar.time = endDate

        when (which) {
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
                // One calendar year back, e.g. from the 10th of a month to the 10th of that month
                // a year earlier.
                calendar.add(Calendar.YEAR, -1)
                startDate = calendar.time
            }
            4 -> {
                startDate = null
            }
        }
        loadTableData()
    }

    /**
     * The selected tab gets white text and the baocun background; every other tab gets grey text
     * and baocun1.
     */
    private fun highlightRangeTab(which: Int) {
        for (i in rangeTabViews!!.indices) {
            if (which == i) {
                rangeTabViews!![i].setTextColor(Color.parseColor("#ffffff"))
                rangeTabViews!![i].setBackgroundResource(R.drawable.baocun)
            } else {
                rangeTabViews!![i].setTextColor(Color.parseColor("#999999"))
                rangeTabViews!![i].setBackgroundResource(R.drawable.baocun1)
            }
        }
    }

    /**
     * Both storage permissions must be granted before exporting. CSV goes straight to its export
     * message because it only reads tableRows. PNG and PDF are sent as defaultWhat with the format
     * in obj, so the table is captured first. If a permission is missing, the export id becomes
     * the request code, which lets onRequestPermissionsResult resume the same export.
     */
    private fun checkStoragePermission(what: Int) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (what == MSG_EXPORT_CSV) {
                sendMessageWithArg(what, what)
            } else {
                sendMessageWithArg(defaultWhat, what)
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                what
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as from a cancelled request, or any denial leaves the screen unchanged;
        // on a grant the request code is routed exactly as in checkStoragePermission.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            if (requestCode == MSG_EXPORT_CSV) {
                sendMessageWithArg(requestCode, requestCode)
            } else {
                sendMessageWithArg(defaultWhat, requestCode)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadTableData() {
        val results = HealthRecordRepository.getInstance()
            .getBloodPresses(startDate, endDate)
        bloodPressList.clear()
        // With no matching records, bloodPressList stays empty and the table is emptied. The
        // empty list also keeps the save popup in onClick from opening.
        if (results != null && results.size != 0) {
            // copyFromRealm returns unmanaged copies detached from the Realm, which the table and
            // export code then read.
            bloodPressList = HealthRecordRepository.getInstance().realm.copyFromRealm(results)
        }

        if (bloodPressList.size == 0) {
            binding.blockText.text = getString(R.string.jiluqujian)
            tableRows.clear()
            binding.table.notifyDataChanged()
        } else {
            if (startDate == null) {
                // Only reached for the "all" range. The label shows the earliest record's date
                // (the last of the newest-first list) instead of an open start.
                startDate = Date(bloodPressList.last().dateTime)
            }
            binding.blockText.text = getString(R.string.jiluqujian) + dateFormat.format(startDate) +
                    "-" + dateFormat.format(endDate)

            // The second argument names the BloodPressTableData property each column reads its
            // cell values from, so it must match those fields.
            val column0 = TableColumn<BloodPressTableData?>(resources.getString(R.string.riqi), "column0")
            // Auto-merge joins adjacent equal cells, so several readings on one day share a single
            // date cell.
            column0.setAutoMerge(true)
            val column1 = TableColumn<BloodPressTableData?>(resources.getString(R.string.shijian), "column1")
            column1.setAutoMerge(true)
            val column2 = TableColumn<BloodPressTableData?>(resources.getString(R.string.shousuoya), "column2")
            val column3 = TableColumn<BloodPressTableData?>(resources.getString(R.string.shouzhangya), "column3")
            val column4 = TableColumn<BloodPressTableData?>(resources.getString(R.string.maibo), "column4")
            val column5 = TableColumn<BloodPressTableData?>(resources.getString(R.string.xueyafanwei), "column5")

            tableRows.clear()
            for (i in bloodPressList.indices) {
                val tableRow = BloodPressTableData()
                tableRow.column0 = dateFormat.format(Date(bloodPressList[i].dateTime))
                // With the 12-hour clock a period label from HealthUtils is appended, because hh
                // alone can't tell morning from afternoon.
                if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                    tableRow.column1 = timeFormat.format(Date(bloodPressList[i].dateTime)) +
                            HealthUtils.getPeriodLabel(Date(bloodPressList[i].dateTime))
                } else {
                    tableRow.column1 = timeFormat.format(Date(bloodPressList[i].dateTime))
                }
                tableRow.column2 = bloodPressList[i].shousuoya.toString()
                tableRow.column3 = bloodPressList[i].shouzhangya.toString()
                tableRow.column4 = bloodPressList[i].maibo.toString()
                // The range text is derived from systolic and diastolic only; pulse does not
                // affect it.
                tableRow.column5 = HealthUtils.getBpiText(bloodPressList[i].shousuoya, bloodPressList[i].shouzhangya)
                tableRows.add(tableRow)
            }

            val tableData = TableData("", tableRows, column0, column1, column2, column3, column4, column5)
            // Sequence numbers and the title are turned off, so the table and its capture show
            // only column titles and data.
            binding.table.config.setShowXSequence(false)
            binding.table.config.setShowYSequence(false)
            binding.table.config.setShowTableTitle(false)
            binding.table.config.setColumnTitleStyle(
                FontStyle(
                    HealthUtils.dpToPx(12),
                    Color.parseColor("#000000")
                )
            )
            binding.table.config.setContentStyle(
                FontStyle(
                    HealthUtils.dpToPx(12),
                    Color.parseColor("#333333")
                )
            )
            // Cell backgrounds come from AbnormalValueHighlighter, which fills out-of-range
            // systolic and diastolic cells.
            binding.table.config.setContentCellBackgroundFormat(AbnormalValueHighlighter())
            binding.table.config.setColumnTitleBackground { canvas, rect, paint ->
                paint.style = Paint.Style.FILL
                paint.color = Color.parseColor("#d8d8d8")
                canvas.drawRect(rect, paint)
            }

            binding.table.config.setVerticalPadding(15)
            binding.table.config.setHorizontalPadding(15)
            binding.table.setTableData(tableData)
        }
    }

    /**
     * Builds a Message with what and, unless args1 is -1, stores args1 in obj; handleMessage reads
     * obj as the export id to continue with.
     */
    fun sendMessageWithArg(what: Int, args1: Int) {
        val message = Message()
        message.what = what
        if (args1 != -1) {
            message.obj = args1
        }
        sendMessage(message, null)
    }

    // Export flow: enlarge the table to its full size, capture it as a bitmap,
    // restore the layout, then run the requested export.
    @SuppressLint("CheckResult")
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == defaultWhat) {
            // Step one sizes the table view to its full content rect, so rows that would otherwise
            // need scrolling are laid out and drawn too. The export id in obj is forwarded to the
            // capture step.
            val params = binding.table.layoutParams as LinearLayout.LayoutParams
            params.height = binding.table.tableData.tableInfo.tableRect.height()
            params.width = binding.table.tableData.tableInfo.tableRect.width()
            binding.table.layoutParams = params
            // Capture is sent as a separate step so that it follows this resize.
            sendMessageWithArg(MSG_RENDER_TABLE, msg.obj as Int)
        } else if (msg.what == MSG_RENDER_TABLE) {
            val start = msg.obj as Int
            // Runs on the main thread because it draws a view; filling with white first gives the
            // bitmap an opaque background instead of transparency.
            Observable.create<String> (
                { emitter ->
                    tableBitmap = Bitmap.createBitmap(binding.table.width, binding.table.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(tableBitmap!!)
                    canvas.drawColor(Color.WHITE)
                    binding.table.draw(canvas)
                    emitter.onNext("")
                    emitter.onComplete()
                }
            )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { _: String ->
                        postMessage(MSG_EXPAND_TABLE, null)
                        postMessage(start, null)
                    },
                    Consumer { throwable: Throwable -> throwable.printStackTrace() }
                )
            return
        } else if (msg.what == MSG_EXPAND_TABLE) {
            // Step three gives the table back its normal width and wrap-content height after the
            // capture.
            val params = binding.table.layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            binding.table.layoutParams = params
        } else if (msg.what == MSG_EXPORT_PNG) {
            // The work runs on an IO thread and the result returns on the main thread, where
            // success starts the completion animation and an error hides the overlay.
            showLoading()
            Observable.create<String> (
                { emitter ->
                    if (tableBitmap != null) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val imgName = currentTimeMillis.toString() + ".png"
                        // Seconds for the added and modified columns, e.g. 1700000000123 ms
                        // becomes 1700000000; DATE_TAKEN takes the milliseconds.
                        val dateTaken = currentTimeMillis / 1000
                        val imgPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                                "/" + imgName
                        val imageOut = ByteArrayOutputStream(1024 * 3600)
                        // This PNG encoding lands in memory; its byte count goes into the SIZE
                        // column and the same bytes are written to the file below.
                        tableBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, imageOut)
                        val imgSize = imageOut.size().toLong()
                        imageOut.close()
                        val values = ContentValues()
                        val contentResolver = contentResolver
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, dateTaken)
                        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imgName)
                        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, dateTaken)
                        values.put(MediaStore.Images.ImageColumns.HEIGHT, tableBitmap!!.height)
                        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, currentTimeMillis)
                        values.put(MediaStore.Images.ImageColumns.WIDTH, tableBitmap!!.width)
                        values.put(MediaStore.Images.ImageColumns.SIZE, imgSize)
                        // insert creates the media row and returns its content Uri, and the
                        // encoded bytes are written through that Uri; if insert returns null,
                        // nothing is written.
                        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        var out: OutputStream? = null
                        if (uri != null) {
                            out = contentResolver.openOutputStream(uri)
                            out!!.write(imageOut.toByteArray())
                        }
                        out?.flush()
                        out?.close()
                        // Recycling and clearing the bitmap here means every image export needs a
                        // fresh capture.
                        tableBitmap!!.recycle()
                        tableBitmap = null
                        // Sends a media-scanner broadcast for a path in the public Pictures
                        // directory built from the same file name.
                        sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://$imgPath")
                            )
                        )

                        emitter.onNext("200")
                        emitter.onComplete()
                    }
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { _: String ->
                        showExportSuccess()
                    },
                    Consumer { _: Throwable -> hideLoading() }
                )
            return
        } else if (msg.what == MSG_EXPORT_PDF) {
            showLoading()
            Observable.create<String> (
                { emitter ->
                    if (tableBitmap != null) {
                        val document = PdfDocument()

                        val pageWidth = tableBitmap!!.width
                        val pagHeight = tableBitmap!!.height

                        // One page exactly the bitmap's size in pixels, numbered 1, so the table
                        // is drawn at the origin without scaling.
                        val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pagHeight, 1).create()
                        val page = document.startPage(pageInfo)
                        val canvas = page.canvas

                        canvas.drawBitmap(tableBitmap!!, 0f, 0f, Paint())
                        document.finishPage(page)
                        // The PDF goes to the public Pictures directory, named by the current time
                        // in milliseconds.
                        val filePath =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                                    "/" + System.currentTimeMillis() + ".pdf"
                        val filePathFile = File(filePath)
                        val out = FileOutputStream(filePathFile)
                        document.writeTo(out)
                        out.flush()
                        out.close()
                        document.close()

                        tableBitmap!!.recycle()
                        tableBitmap = null
                        emitter.onNext("200")
                        emitter.onComplete()
                    } else {
                        // Without a captured bitmap the error route runs, which hides the loading
                        // overlay.
                        emitter.onError(Throwable())
                        emitter.onComplete()
                    }
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { _: String -> showExportSuccess() },
                    Consumer { _: Throwable -> hideLoading() }
                )
            return
        } else if (msg.what == MSG_EXPORT_CSV) {
            // CSV needs no capture; it writes tableRows as loadTableData built them.
            showLoading()
            Observable.create<String> (
                { emitter ->
                    val filePath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                                "/" + System.currentTimeMillis() + ".csv"
                    val filePathFile = File(filePath)
                    val out = FileOutputStream(filePathFile)
                    val outputWriter = OutputStreamWriter(out)
                    val writer = BufferedWriter(outputWriter)
                    val size = tableRows.size
                    // Writes one line per row: the six formatted cells joined by commas and ended
                    // with CRLF, with no header line, e.g. date,time,120,80,72 and the range text.
                    for (i in 0 until size) {
                        val writerString = StringBuffer().append(tableRows[i].column0)
                            .append(",").append(tableRows[i].column1)
                            .append(",").append(tableRows[i].column2)
                            .append(",").append(tableRows[i].column3)
                            .append(",").append(tableRows[i].column4)
                            .append(",").append(tableRows[i].column5)
                            .toString()
                        writer.append(writerString)
                            .append("\r\n")
                    }
                    // The buffered writer is closed first so its pending text is flushed into the
                    // streams beneath it.
                    writer.close()
                    outputWriter.close()
                    out.close()
                    emitter.onNext("200")
                    emitter.onComplete()
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { _: String -> showExportSuccess() },
                    Consumer { _: Throwable -> hideLoading() }
                )
            return
        } else if (msg.what == MSG_EXPORT_DONE) {
            if (AppState.getInstance().isInstallDay) {
                AnalyticsLogger.logEvent("new_export_success")
            } else {
                AnalyticsLogger.logEvent("export_success")
            }
            hideLoading()
        }
    }

    /**
     * Shows the full-screen overlay with a fresh APNG loading drawable read from assets, and keeps
     * the completion image hidden.
     */
    private fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.apngImage.visibility = View.VISIBLE
        binding.gifImage.visibility = View.GONE
        loadingDrawable = APNGDrawable(AssetStreamLoader(this@OutReportActivity, "apng/xinlv.png"))
        loadingDrawable!!.setLoopLimit(-1)
        binding.apngImage.setImageDrawable(loadingDrawable)
    }

    private fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
        binding.apngImage.visibility = View.GONE
        binding.gifImage.visibility = View.GONE
    }

    /**
     * Stops the loading animation, shows the completion image and queues MSG_EXPORT_DONE with
     * 1800L.
     */
    private fun showExportSuccess() {
        loadingDrawable?.stop()
        binding.apngImage.visibility = View.GONE
        binding.gifImage.visibility = View.VISIBLE
        val request = Glide.with(this@OutReportActivity)
            .load(R.mipmap.complete)
            .signature(ObjectKey(System.currentTimeMillis()))
        request.into(binding.gifImage)
        postMessage(MSG_EXPORT_DONE, 1800L)
    }

    // Systolic values outside 90..119 and diastolic values outside 60..69 get a red background
    class AbnormalValueHighlighter : ICellBackgroundFormat<CellInfo<*>> {
        /**
         * Text keeps the same dark grey in every cell; only the background changes.
         */
        override fun getTextColor(cellInfo: CellInfo<*>): Int {
            return Color.parseColor("#333333")
        }

        /**
         * Columns 2 and 3 hold the systolic and diastolic values set in loadTableData. For
         * example, systolic 125 or 85 is filled and 100 is not; diastolic 70 or 55 is filled and
         * 65 is not. Other columns keep the default background.
         */
        override fun drawBackground(canvas: Canvas, rect: Rect, cellInfo: CellInfo<*>, paint: Paint) {
            if (cellInfo.col == 2) {
                if (cellInfo.value.toInt() >= 120) {
                    paint.color = Color.parseColor("#80f64d4d")
                    canvas.drawRect(rect, paint)
                } else if (cellInfo.value.toInt() < 90) {
                    paint.color = Color.parseColor("#80f64d4d")
                    canvas.drawRect(rect, paint)
                }
            } else if (cellInfo.col == 3) {
                if (cellInfo.value.toInt() >= 70 || cellInfo.value.toInt() < 60) {
                    paint.color = Color.parseColor("#80f64d4d")
                    canvas.drawRect(rect, paint)
                }
            }
        }
    }
}
