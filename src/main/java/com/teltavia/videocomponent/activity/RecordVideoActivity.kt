/*
 * Records a video with the device camera into an MP4 file, or lets the user pick a local video,
 * and returns the chosen file path as the activity result under "filePath". onCreate and onResume
 * check permissions, and initControl builds the preview SurfaceView and reads the intent limits.
 * The surface callbacks then open the camera and start its preview. The start/stop button
 * configures MediaRecorder and starts TimeCount. stopRecording ends the recording from a second
 * tap, from the timer's finish or from onPause; it releases recorder and camera and shows the
 * save/cancel panel. The methods share camera, mRecorder, mStartedFlg, path, angel and
 * mCameraFacing, so each step depends on what the previous one left there.
 */
package com.teltavia.videocomponent.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.addStatusBarHeightMargin
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionConfigs
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.videocomponent.R

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Locale

/**
 * Serves as its own surface callback and click listener, so the preview surface lifecycle and
 * every button route back into this class.
 */
class RecordVideoActivity : BaseActivity(), SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Created in initControl to run videoTime + 200 ms and tick every 1000 ms; it is started only
     * after the recorder starts.
     */
    private var timer: TimeCount? = null
    private var camera: Camera? = null
    private var mRecorder: MediaRecorder? = null
    /**
     * True only between a successful recorder start and stopRecording; decides whether
     * ivStartOrStop starts or stops a recording.
     */
    private var mStartedFlg = false
    private var mSurfaceview: SurfaceView? = null
    private var mSurfaceHolder: SurfaceHolder? = null
    private var handler: Handler? = null
    private var ivStartOrStop: XHLImageView? = null
    /**
     * Holds the output directory for a moment during start, then the full MP4 path, or later the
     * picked or copied file; cancel, close and back delete whatever it names.
     */
    private var path: String? = null
    /**
     * Milliseconds: passed to setMaxDuration and divided by 1000 for the seconds label.
     */
    private var videoTime = 0
    private var timeCount = 0
    private var saveOrCancel: RelativeLayout? = null
    private var ivCancel: XHLImageView? = null
    private var ivSave: XHLImageView? = null
    private var tvVideoTime: XHLTextView? = null
    private var changeCream: XHLImageView? = null
    private var closeCream: XHLImageView? = null
    private var pickLocalVideoImg: XHLImageView? = null
    private var selectLocalVideoTime = 0
    /**
     * Megabytes; compared against the picked file's byte length divided by 1024 twice.
     */
    private var selectLocalVideoMaxSize = 0f
    private var isCountDown = false
    /**
     * Seconds shown on the label. In countdown mode it counts down from videoTime / 1000,
     * otherwise up from 0.
     */
    private var stopTime = 0
    private var myAutoFocusCallback: Camera.AutoFocusCallback? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Assigned only by initPermissionMask; being lateinit, any read before that first call throws.
     */
    private lateinit var maskRoot: ConstraintLayout

    override fun viewFitsSystemWindowAutomatically(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        // Asks for the camera once at creation; both outcomes end in initPermissionMask, and the
        // granting one first runs initControl.
        checkCameraPermission()
        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so a permission granted elsewhere takes effect. initControl
        // does nothing after its first run, and the mask stays up only while audio is missing.
        if (PermissionUtils.isGranted(*PermissionConfigs.CAMERA)) {
            initControl()
            if (!PermissionUtils.isGranted(*PermissionConfigs.AUDIO)) {
                initPermissionMask()
            } else {
                maskRoot.visibility = View.GONE
            }

        } else {
            initPermissionMask()
        }
    }

    /**
     * 请求相机权限
     */
    private fun checkCameraPermission() {
        // The first callback matches the denied case, as the checkbox handlers below treat it; the
        // second is the granted case.
        XHLPermissionManager.request(PermissionType.Camera, {
            initPermissionMask()
        }, {
            initControl()
            initPermissionMask()
        })
    }


    /**
     * 权限控制layout
     */
    private fun initPermissionMask() {
        // Views are looked up and listeners rebound on every call. The mask is made visible here
        // when either permission is missing but is never hidden here; only the start button or
        // onResume hides it.
        maskRoot = findViewById(R.id.permissionRoot)
        // An empty listener consumes taps so they do not reach the preview and controls beneath
        // the mask.
        maskRoot.setOnClickListener {}
        // storageCheckBox mirrors the audio permission, as the checks below set it.
        val permissionCheckBox = maskRoot.findViewById<CheckBox>(R.id.checkbox1)
        val storageCheckBox = maskRoot.findViewById<CheckBox>(R.id.checkbox2)
        val start = maskRoot.findViewById<XHLTextView>(R.id.tvPermissionStart)
        // Recording needs the camera, so the start button is enabled only with camera access.
        // Audio is optional, because recording then omits the audio track.
        if (!PermissionUtils.isGranted(*PermissionConfigs.CAMERA)) {
            maskRoot.visibility = View.VISIBLE
            permissionCheckBox.isChecked = false
            start.isEnabled = false
            start.isClickable = false
            start.setBackgroundResource(R.drawable.bg_permission_yuanjiao_gray)
        } else {
            permissionCheckBox.isChecked = true
            start.isEnabled = true
            start.isClickable = true
            start.setBackgroundResource(R.drawable.bg_permission_yuanjiao_red)
        }
        if (!PermissionUtils.isGranted(*PermissionConfigs.AUDIO)) {
            maskRoot.visibility = View.VISIBLE
            storageCheckBox.isChecked = false
        } else {
            storageCheckBox.isChecked = true
        }
        maskRoot.findViewById<ConstraintLayout>(R.id.constraintLayout1).setOnClickListener {
            XHLPermissionManager.request(PermissionType.Camera, {
                permissionCheckBox.isChecked = false
                start.isEnabled = false
                start.isClickable = false
            }, {
                permissionCheckBox.isChecked = true
                start.isEnabled = true
                start.isClickable = true

            })
        }
        maskRoot.findViewById<ConstraintLayout>(R.id.constraintLayout2).setOnClickListener {
            XHLPermissionManager.request(PermissionType.Audio, {
                storageCheckBox.isChecked = false
            }, {
                storageCheckBox.isChecked = true
            })
        }
        maskRoot.findViewById<XHLImageView>(R.id.ivPermissionClose).setOnClickListener { finish() }

        // Hides the mask without re-checking any permission.
        start.setOnClickListener {
            maskRoot.visibility = View.GONE
        }
    }

    /**
     *
     * HH:mm:ss格式的时间
     */
    fun formatTimeHHssmm(ms: Long): String {
        // Splits ms into days, hours, minutes and seconds by integer division and drops the days
        // and the remaining milliseconds. For example, 3723500 gives hour 1, minute 2, second 3
        // and shows "01:02:03"; 90000000 (one day and one hour) also shows "01:00:00".
        val i = (24 * 60 * 60 * 1000).toLong()
        var temp = ms
        val day = temp / i
        temp = temp - day * i
        val j = (60 * 60 * 1000).toLong()
        val hour = temp / j
        temp = temp - hour * j
        val k = (60 * 1000).toLong()
        val minute = temp / k
        temp = temp - minute * k
        val o = 1000.toLong()
        val second = temp / o
        temp = temp - second * o
        val msecond = temp

        return (if (hour < 10) "0$hour" else "" + hour) + ":" + (if (minute < 10) "0$minute" else "" + minute) + ":" +
                (if (second < 10) "0$second" else "" + second)
    }

    /**
     * A non-null value marks that initControl has already run; onDestroy disables it and sets it
     * back to null.
     */
    var orientationEventListener: OrientationEventListener? = null

    private fun initControl() {
        // initControl can be reached from the permission callback, onResume and
        // onRequestPermissionsResult; this guard keeps the views and listeners from being created
        // twice.
        if (orientationEventListener != null) return

        //屏幕方向改变监听器
        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(rotation: Int) {
                //根据不同的手机角度来确定旋转的角度，保证视频横屏时保存的视频方向正确
                if (rotation in 45..134) {
                    angel = 180
                    LogUtils.i("onOrientationChanged: 180$angel")
                } else if (rotation in 135..224) {
                    angel = 270
                    LogUtils.i("onOrientationChanged: 270$angel")
                } else if (rotation in 225..314) {
                    angel = 0
                    LogUtils.i("onOrientationChanged: 0 $angel")
                } else {
                    angel = 90
                    LogUtils.i("onOrientationChanged: 90$angel")
                }
            }
        }
        orientationEventListener?.enable()
        // The preview surface is created in code and added at index 0 of the parent, so it lies
        // below every other control.
        mSurfaceview = SurfaceView(this)
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mSurfaceview?.layoutParams = layoutParams
        mSurfaceview?.holder?.addCallback(this)
        mSurfaceview?.holder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        // The buffer is fixed at screen height by screen width, the swapped pair of the screen's
        // own width and height.
        mSurfaceview?.holder?.setFixedSize(
            ScreenUtils.getScreenHeight(),
            ScreenUtils.getScreenWidth()
        )
        mSurfaceview?.holder?.setKeepScreenOn(true)
        findViewById<ViewGroup>(R.id.parent).addView(mSurfaceview, 0)
        // The duration extra is in milliseconds and defaults to 15000. The local pick limit
        // defaults to that same duration, and the size limit defaults to 100 MB.
        videoTime = intent.getIntExtra(VIDEOTIME, defaultRecordTime)
        selectLocalVideoTime = intent.getIntExtra("selectLocalVideoMaxSec", videoTime)
        selectLocalVideoMaxSize = intent.getFloatExtra("selectLocalVideoMaxSize", 100f)
        isCountDown = intent.getBooleanExtra("isCountDown", false)
        setStopTime()
        // With the default 15000 ms, the timer runs 15200 ms, ticking once a second.
        timer = TimeCount((videoTime + 200).toLong(), 1000)
        ivStartOrStop = findViewById(R.id.ivStartOrStop)
        saveOrCancel = findViewById(R.id.saveOrCancel)
        ivCancel = findViewById(R.id.ivCancel)
        pickLocalVideoImg = findViewById(R.id.pickLocalVideoImg)
        ivSave = findViewById(R.id.ivSave)
        closeCream = findViewById(R.id.closeCream)
        tvVideoTime = findViewById(R.id.tvVideoTime)
        tvVideoTime?.addStatusBarHeightMargin()
        changeCream = findViewById(R.id.changeCream)
        setTitle("视频录制")
        ivCancel?.setOnClickListener(this)
        ivStartOrStop?.setOnClickListener(this)
        ivSave?.setOnClickListener(this)
        pickLocalVideoImg?.setOnClickListener(this)
        closeCream?.setOnClickListener(this)
        changeCream?.setOnClickListener(this)
        changeCream?.visibility = View.VISIBLE
        handler = Handler()
        setTimeTv()
        // After a successful focus, any one-shot preview callback is cleared; a failed focus only
        // shows a toast.
        myAutoFocusCallback = Camera.AutoFocusCallback { b: Boolean, camera1: Camera ->
            if (b) {
                camera1.setOneShotPreviewCallback(null)
            } else {
                toast("自动聚焦失败")
            }
        }
    }

    private fun setStopTime() {
        // For example, videoTime 15000 with countdown gives 15; count-up always starts at 0.
        stopTime = if (isCountDown) videoTime / 1000 else 0
    }

    private fun setTimeTv() {
        if (isCountDown) {
            // Countdown mode shows the full length first, so 15000 displays "00:00:15".
            tvVideoTime?.text = formatTimeHHssmm(videoTime.toLong())
        } else {
            tvVideoTime?.text = "00:00:00"
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.changeCream -> {
                // Switching is refused while the save/cancel panel is showing, which is when a
                // finished recording is waiting for a decision.
                if (saveOrCancel == null || saveOrCancel?.visibility != View.VISIBLE) {
                    val cameraInfo = Camera.CameraInfo()
                    val numCameras = Camera.getNumberOfCameras() //获得摄像头的个数
                    // Takes the first camera whose facing is opposite the current one. On a device
                    // with a single facing, no match is found and nothing changes.
                    for (i in 0 until numCameras) {
                        Camera.getCameraInfo(i, cameraInfo)
                        if (mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { //前置
                                camera?.stopPreview() //停掉原来摄像头的预览
                                camera?.release() //释放资源
                                camera = null //取消原来摄像头
                                camera = Camera.open(i) //打开当前选中的摄像头
                                camera?.setDisplayOrientation(angel)
                                // The new camera needs its own preview size before preview starts;
                                // initParams chooses it from this camera's supported list.
                                initParams()
                                try {
                                    camera?.setPreviewDisplay(mSurfaceHolder) //通过surfaceview显示取景画面
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                camera?.startPreview() //开始预览
                                mCameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT
                                break
                            }
                        } else {
                            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) { //后置
                                camera?.stopPreview() //停掉原来摄像头的预览
                                camera?.release() //释放资源
                                camera = null //取消原来摄像头
                                camera = Camera.open(i) //打开当前选中的摄像头
                                camera?.setDisplayOrientation(angel)
                                initParams()
                                try {
                                    camera?.setPreviewDisplay(mSurfaceHolder)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                camera?.startPreview()
                                mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK
                                break
                            }
                        }
                    }
                } else {
                    toast("当前不允许切换摄像头")
                }
            }
            // Discards any recorded file and finishes without setting a result.
            R.id.closeCream -> {
                deleteVideoFile(path)
                finish()
            }
            // Returns to the recording state: restores the controls and label, cancels the timer,
            // deletes the unsaved file, and reopens the camera that stopRecording released.
            R.id.ivCancel -> {
                tvVideoTime?.visibility = View.VISIBLE
                closeCream?.visibility = View.VISIBLE
                changeCream?.visibility = View.VISIBLE
                pickLocalVideoImg?.visibility = View.VISIBLE
                setTimeTv()
                timer?.cancel()
                setStopTime()
                deleteVideoFile(path)
                changRecordOrSaveBt(true)
                callCream()
                if (camera != null) {
                    try {
                        initParams()
                        camera?.setPreviewDisplay(mSurfaceHolder)
                        camera?.startPreview()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The start button is re-enabled only when a camera could be reopened.
                    ivStartOrStop!!.isEnabled = true
                }
            }
            R.id.ivSave -> {
                // Asks the media scanner to index the new file. A null path throws here; the
                // exception is caught, and the delayed result is still sent with a null extra.
                try {
                    //发广播扫描文件夹中新增的文件
                    val file = File(
                        path!!
                    )
                    val uri = Uri.fromFile(file)
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The result and finish come 1000 ms after the scan broadcast.
                ivSave!!.postDelayed({
                    val intent = Intent()
                    intent.putExtra("filePath", path)
                    setResult(RESULT_OK, intent)
                    finish()
                }, 1000)
            }
            R.id.ivStartOrStop -> {
                changeCream!!.visibility = View.GONE
                pickLocalVideoImg!!.visibility = View.GONE
                if (!mStartedFlg) {
                    // Disabled during start. The timer's onTick re-enables it once stopTime > 0:
                    // in countdown mode on the first tick, and in count-up mode on the second
                    // tick, because the first tick sees 0 and then increments it.
                    ivStartOrStop!!.isEnabled = false
                    ivStartOrStop!!.setImageResource(R.drawable.stop_cream)
                    if (mRecorder == null) {
                        mRecorder = MediaRecorder()
                    }
                    // stopRecording released the camera, so it is reopened here. The camera must
                    // be unlocked before MediaRecorder can take it through setCamera.
                    callCream()
                    if (camera != null) {
                        camera!!.unlock()
                        mRecorder?.setCamera(camera)
                    }
                    try {
                        // MediaRecorder requires sources, then output format, then encoders;
                        // calling them in another order throws IllegalStateException, which the
                        // catch below handles. Without audio permission, no audio source or
                        // encoder is set, so the file is video only.
                        if (PermissionUtils.isGranted(*PermissionConfigs.AUDIO)) {
                            // 这两项需要放在setOutputFormat之前
                            mRecorder?.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                        }
                        mRecorder?.setVideoSource(MediaRecorder.VideoSource.CAMERA)
                        // Set output file format
                        // 这两项需要放在setOutputFormat之后
                        mRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        if (PermissionUtils.isGranted(*PermissionConfigs.AUDIO)) {
                            mRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        }
                        mRecorder?.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                        mRecorder?.setVideoSize(640, 480)
                        mRecorder?.setVideoFrameRate(30)
                        mRecorder?.setVideoEncodingBitRate(3 * 1024 * 1024) //设置视频编码比特率
                        // The front camera mirrors the angle: angel 90 gives 270, 180 stays 180,
                        // and 0 stays 0.
                        if (mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) { //前置摄像头录制角度
                            mRecorder?.setOrientationHint((360 - angel) % 360)
                        } else {
                            mRecorder?.setOrientationHint(angel)
                        }
                        //设置视频录制的最长时间
                        mRecorder?.setMaxDuration(videoTime)
                        mRecorder?.setPreviewDisplay(mSurfaceHolder?.surface)
                        // Set output file path
                        path = getSavePath(this)
                        val file = File(path!!)
                        if (!file.exists()) {
                            file.mkdir()
                        }
                        // The name is the date fields joined with no separators, each zero padded.
                        path = file.toString() + "/" + date + ".mp4"
                        mRecorder?.setOutputFile(path)
                        mRecorder?.prepare()
                        //开始录制
                        mRecorder?.start()
                        timer?.start()
                        mStartedFlg = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mRecorder?.reset()
                        try {
                            camera?.lock()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        ivStartOrStop?.setImageResource(R.drawable.start_cream)
                        ivStartOrStop?.isEnabled = true
                        changeCream?.visibility = View.VISIBLE
                        pickLocalVideoImg?.visibility = View.VISIBLE
                    }
                } else {
                    stopRecording()
                }
            }
            else -> {}
        }
        // The picker button is handled outside the when, whose else branch does nothing.
        if (R.id.pickLocalVideoImg == view.id) {
            XHLPhotoUtil.pickVideo(1) { paths ->
                if (paths.size > 0) {
                    val picked = paths[0]
                    // Bytes divided by 1024 twice gives megabytes. For example, a 150 MB file
                    // against the default 100 MB limit shows the toast and keeps the activity
                    // open; an empty pick result is ignored.
                    if (File(picked).length() / 1024f / 1024f > selectLocalVideoMaxSize) {
                        toast("请选择少于 " + selectLocalVideoMaxSize + " M 大小的视频")
                    } else {
                        path = picked
                        val intent = Intent()
                        intent.putExtra("filePath", path)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Stays at 90 until the orientation listener reports a reading.
     */
    private var angel: Int = 90

    /**
     * Requires a held camera and the surface view. It passes the view height as h and the width as
     * w to getOptimalPreviewSize, and applies the chosen preview size.
     */
    private fun initParams() {
        val params = camera!!.parameters
        //获取摄像头支持的PreviewSize列表
        val pictureSizeList = params.supportedPreviewSizes
        //从列表中选取合适的分辨率
        val picSize =
            getOptimalPreviewSize(pictureSizeList, mSurfaceview!!.height, mSurfaceview!!.width)!!
        params.setPreviewSize(picSize.width, picSize.height)
        camera!!.parameters = params
    }


    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        this.mSurfaceHolder = surfaceHolder
        // surfaceCreated opens a camera only when none is held, so a camera opened earlier by
        // callCream or a switch is kept.
        if (camera == null) {
            // The camera for the current facing is opened only when no camera is held. Later
            // surface creations reuse an existing one.
            camera = Camera.open(facingCameraId())
            try {
                camera?.setPreviewDisplay(mSurfaceHolder)
                // setCameraDisplayOrientation ignores its second argument and applies the current
                // angel.
                setCameraDisplayOrientation(camera, 0)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun surfaceChanged(
        surfaceHolder: SurfaceHolder,
        i: Int,
        i1: Int,
        i2: Int
    ) {
        // Each size change re-selects the preview size for the current surface and then starts
        // preview.
        mSurfaceHolder = surfaceHolder
        initParams()
        camera?.startPreview()
    }

    /**
     * Recorder, camera and player are released whenever the surface goes away. surfaceCreated
     * reopens the camera for the current facing because camera is null.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        mSurfaceHolder = null
        if (mRecorder != null) {
            mRecorder?.release()
            mRecorder = null
            Log.d(TAG, "surfaceDestroyed release mRecorder")
        }
        if (camera != null) {
            camera?.release()
            camera = null
        }
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Any recording in progress is stopped and finalized when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopRecording()
    }

    /**
     * The timer is not cancelled here. If stopped by the button, the later onFinish calls this
     * again, finds mStartedFlg false, and only clears the flag.
     */
    private fun stopRecording() {
        if (mStartedFlg) {
            ivStartOrStop?.setImageResource(R.drawable.start_cream)
            timeCount = 0
            setStopTime()
            setTimeTv()
            tvVideoTime?.visibility = View.GONE
            ivStartOrStop?.visibility = View.GONE
            closeCream?.visibility = View.GONE
            saveOrCancel?.visibility = View.VISIBLE
            try {
                // stop() throws if no valid data was recorded yet. The recorder and camera are
                // still reset and released afterwards.
                mRecorder?.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mRecorder?.reset()
            mRecorder?.release()
            mRecorder = null
            // The camera is released after each recording, so cancel and the next start reopen it
            // through callCream.
            camera?.release()
            camera = null
        }
        mStartedFlg = false
    }

    fun setCameraDisplayOrientation(camera: Camera?, orientation: Int) {
        setDisplayOrientation(camera, angel)
    }

    private fun setDisplayOrientation(camera: Camera?, angle: Int) {
        val method: Method
        try {
            // Invokes setDisplayOrientation by reflection with one int argument. Any exception,
            // including a null camera, is swallowed, so the preview simply keeps its old rotation.
            method = camera!!.javaClass.getMethod(
                "setDisplayOrientation", *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
            if (method != null) {
                method.invoke(camera, angle)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Holds a CameraInfo facing constant; the initial 0 equals CAMERA_FACING_BACK.
     */
    private var mCameraFacing = 0
    /**
     * 录制倒计时
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() { //计时完毕时触发
            // Ends the recording when the time runs out, then resets the counter for the next
            // recording.
            stopRecording()
            val count = timer
            count?.cancel()
            setStopTime()
        }

        override fun onTick(millisUntilFinished: Long) { //计时过程显示
            // For example, countdown from 15000 shows 00:00:15, 00:00:14 and so on, while count-up
            // shows 00:00:00, 00:00:01. The value is shown first and changed afterwards.
            if (stopTime > 0) {
                ivStartOrStop!!.isEnabled = true
            }
            runOnUiThread {
                tvVideoTime?.text = formatTimeHHssmm((stopTime * 1000).toLong())


            }
            if (isCountDown)
                stopTime--
            else stopTime++
        }
    }

    private fun changRecordOrSaveBt(isRecord: Boolean) {
        // true shows the start/stop button and hides save/cancel; false does the reverse.
        if (isRecord) {
            ivStartOrStop?.visibility = View.VISIBLE
            saveOrCancel?.visibility = View.GONE
        } else {
            ivStartOrStop?.visibility = View.GONE
            saveOrCancel?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the first camera id with the current facing, or 0 when no camera matches.
     */
    private fun facingCameraId(): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == mCameraFacing) return i
        }
        return 0
    }

    /**
     * Opens a camera for the current facing only when none is held, attaches the current surface,
     * and rotates the preview to angel.
     */
    private fun callCream() {
        if (camera == null) {
            camera = Camera.open(facingCameraId())
            try {
                camera?.setPreviewDisplay(mSurfaceHolder)
                setDisplayOrientation(camera, angel)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each touch-down requests autofocus. If autoFocus throws (for example, with no preview
        // running), the event is reported as not handled.
        if (event.action == MotionEvent.ACTION_DOWN) {
            try {
                camera?.autoFocus(myAutoFocusCallback)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array is ignored. Any single denial shows a toast and finishes.
        if (requestCode == 10) {
            if (grantResults.isNotEmpty()) {
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        toast("请先获取相机权限")
                        finish()
                        return
                    }
                }
                initControl()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20) {
            if (data == null)
                return
            // Below Android N nothing happens, and the activity stays open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = getFilePathFromURI(this, data.data)
                val intent = Intent()
                intent.putExtra("filePath", path)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Copies the content into the app's files directory under the last segment of the uri path and
     * returns that copy's path. If no name can be derived, it returns null and copies nothing.
     */
    private fun getFilePathFromURI(context: Context, contentUri: Uri?): String? {
        var file: File? = null
        //copy file and send new file path
        val fileName = getFileName(contentUri)
        if (!TextUtils.isEmpty(fileName)) {
            val copyFile = File(context.filesDir.toString() + File.separator + fileName)
            file = copyFile
            copyFile(context, contentUri, copyFile)
        }
        return file?.absolutePath
    }

    private fun copyFile(context: Context, srcUri: Uri?, dstFile: File) {
        try {
            // A null stream returns early, leaving no destination file; copy exceptions are only
            // logged.
            val inputStream = context.contentResolver.openInputStream(srcUri!!) ?: return
            val outputStream: OutputStream = FileOutputStream(dstFile)
            copyStream(inputStream, outputStream)
            inputStream.close()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(Exception::class, IOException::class)
    fun copyStream(input: InputStream?, output: OutputStream?): Int {
        val BUFFER_SIZE = 1024 * 2
        val `in` = BufferedInputStream(input, BUFFER_SIZE)
        val out = BufferedOutputStream(output, BUFFER_SIZE)
        var count = 0
        return try {
            val buffer = ByteArray(BUFFER_SIZE)
            var n = 0
            while (`in`.read(buffer, 0, BUFFER_SIZE).also {
                    n = it
                } != -1) {
                out.write(buffer, 0, n)
                count += n
            }
            out.flush()
            count
        } finally {
            try {
                out.close()
            } catch (e: IOException) {
                // ignore
            }
            try {
                `in`.close()
            } catch (e: IOException) {
                // ignore
            }
        }
    }

    private fun deleteVideoFile(fileUrl: String?) {
        // A null path is ignored, as is a path whose file no longer exists.
        if (fileUrl == null) return
        var file: File?
        if (File(fileUrl).also { file = it }.exists()) { // 视频文件是否存在
            file!!.delete() // 删除视频
        }
    }

    override fun onBackPressed() {
        // Leaving with back deletes any recorded file, so no unsaved video is left behind.
        deleteVideoFile(path);
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whatever camera and recorder are still held, and stops orientation callbacks.
        camera?.release()
        mRecorder?.release()
        if (orientationEventListener != null) {
            orientationEventListener!!.disable()
            orientationEventListener = null
        }
    }

    /**
     * @param sizes 系统支持的分辨率列表
     * @param h,w   指定的高宽
     * @return 一个符合要求的结果
     */
    private fun getOptimalPreviewSize(sizes: List<Camera.Size>?, h: Int, w: Int): Camera.Size? {
        // Among sizes whose width/height ratio is within 0.1 of w/h, picks the one whose height is
        // closest to h; with none in range, it picks the closest height from all sizes. For
        // example, with a 1080-wide by 2000-tall view, the target ratio is 0.54, so 1920x1080
        // (1.78) and 1280x720 are both out of range. The fallback then picks 1920x1080, since 920
        // < 1280. Ties keep the earlier entry, and an empty or null list gives null.
        val ASPECT_TOLERANCE = 0.1  // 宽高比误差限制在 0.1 以内
        val targetRatio = w.toDouble() / h  // 目标比例
        if (sizes == null) return null
        var optimalSize: Camera.Size? = null
        var minDiff = Double.MAX_VALUE
        val targetHeight = h
        // 在比例相近的分辨率中找高度最接近的
        for (size in sizes) {
            val ratio = size.width.toDouble() / size.height
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size
                minDiff = Math.abs((size.height - targetHeight)).toDouble()
            }
        }

        // 没有比例相近的分辨率，那么遍历一遍系统的，找高度最接近的
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE
            for (size in sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - targetHeight).toDouble()
                }
            }
        }
        return optimalSize
    }

    /**
     * SD卡或其它存放录制文件的地方
     *
     * @param context 上下文
     * @return 文件存放地址
     */
    private fun getSavePath(context: Context): String? {
        // With storage permission and mounted external storage, the configured save location is
        // used; if storage is not mounted, the result is null. Without storage permission, the
        // app's external cache directory is used.
        return if (PermissionUtils.isGranted(*PermissionConfigs.STORAGE)) {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                Configs.appPhotoSaveLocation
            } else {
                null
            }
        } else {
            context.externalCacheDir!!.absolutePath
        }

    }

    companion object {
        private const val TAG = "VideoRecordingActivity"
        /**
         * The key for the maximum duration extra, whose value is in milliseconds.
         */
        var VIDEOTIME = "video/record.activity.videoMaxSeconds"
        private const val defaultRecordTime = 15 * 1000
        /**
         * Recomputed from the current local time on each read. Two reads within the same second
         * return the same string, so the file names repeat.
         */
        val date: String
            get() {
                val c = Calendar.getInstance()
                val year = c[Calendar.YEAR]
                val month = c[Calendar.MONTH] + 1
                val date = c[Calendar.DATE]
                // HOUR_OF_DAY is the 24-hour field, and every field is zero padded.
                val hour = c[Calendar.HOUR_OF_DAY]
                val minute = c[Calendar.MINUTE]
                val second = c[Calendar.SECOND]
                val str = String.format(Locale.US, "%04d%02d%02d%02d%02d%02d", year, month, date, hour, minute, second)
                Log.d(TAG, "date:$str")
                return str
            }

        //获取url中的文件名称
        fun getFileName(uri: Uri?): String? {
            if (uri == null) return null
            var fileName: String? = null
            val path = uri.path!!
            val cut = path.lastIndexOf('/')
            if (cut != -1) {
                fileName = path.substring(cut + 1)
            }
            return fileName
        }
    }
}
