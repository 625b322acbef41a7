/*
 * Opens and configures a legacy android.hardware.Camera for NV21 preview and drives a background
 * frame-processing thread. start opens the camera through openCamera, which picks preview and
 * picture sizes, then sets rotation, frame rate and focus, registers CameraPreviewCallback and
 * queues four buffers from createPreviewBuffer. Stored preferences supply the sizes first;
 * otherwise a search matches the overlay's aspect ratio. Each buffer is recorded in bufferMap
 * against a ByteBuffer that wraps it. stop must run before start can open a new camera: it halts
 * and joins the FrameProcessingRunnable thread, releases the camera and clears bufferMap.
 */
package app.camera

import android.content.Context
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.hardware.Camera
import android.preference.PreferenceManager
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import app.frames.FrameProcessingRunnable
import android.util.Size as CameraSize
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.utils.ViewFinderOverlay
import java.io.IOException
import java.nio.ByteBuffer
import java.util.IdentityHashMap
import kotlin.math.ceil

class CameraSource constructor(
    val context: Context?,
    val overlay: ViewFinderOverlay
) {
    /**
     * Set by start and cleared by stop; start returns early while it is non-null.
     */
    var camera: Camera? = null
    var processingThread: Thread? = null
    val LOCK = Any()

    /**
     * Angle set in openCamera from the sensor orientation and the display rotation; for a front
     * camera it differs from the angle passed to setDisplayOrientation.
     */
    var displayOrientation = 0
    /**
     * Preview size chosen in openCamera, replaced by the camera's actual size if applying the
     * parameters fails.
     */
    var previewSize: CameraSize? = null
    @Volatile
    var machineLearningFrameProcessor: FrameProcessor? = null
    val frameProcessor = FrameProcessingRunnable(this)
    /**
     * An identity map, so lookups match the array object itself rather than its contents; each
     * buffer queued to the camera is entered here.
     */
    val bufferMap = IdentityHashMap<ByteArray, ByteBuffer>()

    /**
     * Returns null when no camera is open or reading parameters throws; otherwise reports whether
     * the current flash mode is non-null.
     */
    fun hasFlash(): Boolean? {
        return try {
            if (camera != null) {
                camera?.parameters!!.flashMode != null
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    @Throws(IOException::class)
    fun openCamera(): Camera? {
        // The camera id is the stored string under "first_change_camera", default "0"; a
        // non-numeric value throws before any camera is opened.
        val prefs = context?.getSharedPreferences("prefName", 0)
        val cameraId = prefs?.getString("first_change_camera", "0")
        val camera = Camera.open(cameraId!!.toInt()) ?: return null
        // Any exception after the open releases the camera and is rethrown, so a failed setup does
        // not keep the device held.
        try {
        val parameters = camera.parameters!!

        // Stored sizes are used only when both preferences exist and parse; a missing value fails
        // the !!, a malformed one fails parseSize, and either falls through to the search.
        val optimal = try {
            val context = overlay.context
            val previewSizePref =
                context.getString(R.string.pref_key_rear_camera_preview_size)
            var pictureSizePref =
                context.getString(R.string.pref_key_rear_camera_picture_size)
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            val previewSize = CameraSize.parseSize(
                sharedPrefs.getString(
                    previewSizePref,
                    null
                )!!
            )
            val pictureSize = CameraSize.parseSize(
                sharedPrefs.getString(
                    pictureSizePref,
                    null
                )!!
            )
            CameraSizePair(previewSize, pictureSize)
        } catch (e: Exception) {
            null
        } ?: run {
            // Example: a portrait overlay of 1080x1920 gives a target of 1920/1080 ≈ 1.78.
            val targetAr = if (overlay.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                overlay.height.toFloat() / overlay.width.toFloat()
            } else  {
                overlay.width.toFloat() / overlay.height.toFloat()
            }

            val cameraParameters = camera.parameters
            val supportedPreviewSizes = cameraParameters.supportedPreviewSizes
            val supportedPictureSizes = cameraParameters.supportedPictureSizes
            val sizePairs = ArrayList<CameraSizePair>()
            // Each preview size is paired with the first picture size whose width/height ratio
            // lies within 0.01 of its own; the break keeps at most one pair per preview size.
            for (previewSizeAr in supportedPreviewSizes) {
                val previewAr = previewSizeAr.width.toFloat() / previewSizeAr.height
                for (pictureSizeAr in supportedPictureSizes) {
                    val pictureAr = pictureSizeAr.width.toFloat() / pictureSizeAr.height
                    if (Math.abs(previewAr - pictureAr) < 0.01f) {
                        sizePairs.add(
                            CameraSizePair(
                                previewSizeAr,
                                pictureSizeAr
                            )
                        )
                        break
                    }
                }
            }

            // With no matching ratios, every preview size is kept with a null picture size, and
            // the picture size is then left unchanged.
            if (sizePairs.isEmpty()) {
                Log.d("CameraSource", "No preview sizes have a same-aspect-ratio picture size.")
                for (size in supportedPreviewSizes) {
                    sizePairs.add(CameraSizePair(size!!, null))
                }
            }
            var retVal: CameraSizePair? = null
            var lastRatio = Float.MAX_VALUE
            // Only previews 400 to 1300 pixels wide compete, and the ratio closest to targetAr
            // wins. A ratio within 0.01 of the best so far counts as a tie, and the wider preview
            // takes it. With a target of 1.78, 1280x720 (1.78) beats 800x600 (1.33).
            for (sizePair in sizePairs) {
                if (sizePair.previewSize.width < 400 || sizePair.previewSize.width > 1300) {
                    continue
                }
                val ratio = sizePair.previewSize.width.toFloat() / sizePair.previewSize.height
                val tmpRatio = Math.abs(targetAr - ratio)
                if (Math.abs(tmpRatio - lastRatio) < 0.01f) {
                    if (retVal == null || retVal.previewSize.width < sizePair.previewSize.width) {
                        retVal = sizePair
                    }
                    continue
                }
                if (tmpRatio < lastRatio) {
                    lastRatio = Math.abs(targetAr - ratio)
                    retVal = sizePair
                }
            }
            // If no preview passed the width filter, the pair nearest 640x360 by summed width and
            // height distance is taken: 1920x1080 scores 1280 + 720 = 2000, while 640x480 scores
            // 120.
            if (retVal == null) {
                var lowestDiff = Int.MAX_VALUE
                for (sizePair in sizePairs) {
                    val size =
                        sizePair.previewSize
                    val diff =
                        Math.abs(size.width - 640) + Math.abs(
                            size.height - 360
                        )
                    if (diff < lowestDiff) {
                        retVal = sizePair
                        lowestDiff = diff
                    }
                }
            }
            // Only an empty size list reaches this throw, which the outer catch turns into a
            // release and rethrow.
            if (retVal == null) {
                throw IOException("Could not find suitable preview size.")
            }
            retVal
        }

        val sizePair =
            optimal
        val previewSize = sizePair.previewSize
        val previewSizeWidth = previewSize.width
        val previewSizeHeight = previewSize.height
        Log.d("Tagged1","Create cam: $previewSizeHeight,$previewSizeWidth")
        parameters.setPreviewSize(previewSizeWidth, previewSizeHeight)

        this.previewSize = previewSize
        val aspectRatio = previewSizeHeight / previewSizeWidth

        val pictureSize =
            sizePair.pictureSize
        if (pictureSize != null) {
            parameters.setPictureSize(
                pictureSize.width,
                pictureSize.height
            )
        }

        val wm =
            context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Maps the display rotation constant to degrees; an unknown value is logged and treated as
        // 0.
        val degrees = when (val rotation = wm.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> {
                Log.e(
                    "CameraSource",
                    "Bad device rotation value: $rotation"
                )
                0
            }
        }

        val cameraInfo = Camera.CameraInfo()
        val cameraPrefs = context.getSharedPreferences("prefName", 0)
        val cameraIdPram = cameraPrefs?.getString(
            context.getString(R.string.cameraPram), "0")
        // Orientation data is read for the camera id stored under the R.string.cameraPram key,
        // default 0.
        Camera.getCameraInfo(cameraIdPram!!.toInt(), cameraInfo)
        val displayAngle: Int
        // Back camera with sensor orientation 90 at rotation 0: (90 - 0 + 360) % 360 = 90 for both
        // angles. Front camera with orientation 270 at rotation 0: angle 270, displayAngle (360 -
        // 270) % 360 = 90, displayOrientation 270.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // the front camera preview is mirrored
            val angle = (cameraInfo.orientation + degrees) % 360
            displayAngle = (360 - angle) % 360
            displayOrientation = (cameraInfo.orientation - degrees + 360) % 360
        } else {
            displayAngle = (cameraInfo.orientation - degrees + 360) % 360
            displayOrientation = displayAngle
        }
        camera.setDisplayOrientation(displayAngle)
        parameters.setRotation(displayAngle)
        var minDiff = Int.MAX_VALUE
        var bestRange: IntArray? = null
        // Picks the range nearest 30 fps, given in thousandths as 30000, by summing the distance
        // of both ends: [15000, 30000] scores 15000 and [30000, 30000] scores 0.
        for (range in camera.parameters.supportedPreviewFpsRange) {
            val diffMin = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] - 30000
            val diffMax = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] - 30000
            val diff = Math.abs(diffMin) + Math.abs(diffMax)
            if (diff < minDiff) {
                minDiff = diff
                bestRange = range
            }
        }
        // With no ranges the camera is released and null returned, so start stores null and no
        // preview runs.
        if (bestRange == null) {
            camera.release()
            return null
        }
        parameters.setPreviewFpsRange(
            bestRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
            bestRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]
        )

        // NV21 matches the format whose size createPreviewBuffer computes.
        parameters.previewFormat = ImageFormat.NV21

        if (parameters.supportedFocusModes
                .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
        ) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        } else {
            Log.d("Tag","Camera auto focus is not supported on this device.")
        }

        // A rejected parameter set is ignored, and the camera keeps its previous parameters. The
        // stored preview size then follows the camera's actual preview size.
        runCatching {
            camera.parameters = parameters
        }.onFailure {
            val actualSize = camera.parameters.previewSize
            this.previewSize = CameraSize(actualSize.width, actualSize.height)
        }
        try {
            // A failure to register the callback is only logged, and setup carries on.
            camera.setPreviewCallbackWithBuffer(CameraPreviewCallback(this))
        } catch (e: Exception) {
            Log.d("Tag",e.localizedMessage)
        }

        Log.d("Tagged1","Create Overlay: ${overlay.height},${overlay.width}")
        // Four buffers are queued for setPreviewCallbackWithBuffer, sized from the stored preview
        // size, which may be the size read back after a rejected parameter set.
        this.previewSize?.let {
            camera.addCallbackBuffer(createPreviewBuffer(it))
            camera.addCallbackBuffer(createPreviewBuffer(it))
            camera.addCallbackBuffer(createPreviewBuffer(it))
            camera.addCallbackBuffer(createPreviewBuffer(it))
        }

        return camera
        } catch (e: Exception) {
            camera.release()
            throw e
        }
    }

    /**
     * NV21 takes 12 bits per pixel, so 1280x720 needs 11,059,200 bits, or 1,382,400 bytes, plus
     * one byte, giving 1,382,401. The Long product keeps the multiplication from overflowing Int.
     */
    fun createPreviewBuffer(previewSize: CameraSize): ByteArray {
        val bPP = ImageFormat.getBitsPerPixel(ImageFormat.NV21)
        var sizeInBits =
            previewSize.height.toLong() * previewSize.width * bPP
        val bufferSize = ceil(sizeInBits / 8.0).toInt() + 1

        val byteArray = ByteArray(bufferSize)
        val buffer = ByteBuffer.wrap(byteArray)

        // The array and its ByteBuffer wrapper are stored as a pair in bufferMap, keyed by the
        // array itself.
        return if (!buffer.hasArray() || !buffer.array()
                .contentEquals(byteArray)
        ) {
            throw IllegalStateException("Failed to create valid buffer for camera source.")
        } else {
            bufferMap[byteArray] = buffer
            byteArray
        }
    }

    /**
     * Synchronized with stop, so opening and releasing cannot interleave; a second start without a
     * stop does nothing.
     */
    @Synchronized
    fun start(surfaceHolder: SurfaceHolder?) {
        try {
            if (camera != null) {
                return
            }

            // If the preview fails to start, the camera is released and the exception reaches the
            // outer catch, which swallows it. camera then stays null and no thread is started.
            val camera = openCamera()
            if (camera != null) {
                try {
                    camera.setPreviewDisplay(surfaceHolder)
                    camera.startPreview()
                } catch (e: Exception) {
                    camera.release()
                    throw e
                }
            }
            this.camera = camera


            // A new Thread is built on each start, since a Java Thread can be started only once.
            val thread = Thread(frameProcessor)
            frameProcessor.setRunning(true)
            thread.start()
            processingThread = thread
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun stop() {
        // The runnable is told to stop and its thread is joined before the camera is released, so
        // no processing overlaps the release.
        frameProcessor.setRunning(false)
        val thread = processingThread
        if (thread != null) {
            try {
                thread.join()
            } catch (e: InterruptedException) {
                Log.e(
                    "CameraSource",
                    "Frame processing thread interrupted on stop."
                )
            }
            processingThread = null
        }

        val camera = this.camera
        if (camera != null) {
            camera.stopPreview()
            // Clearing the callback before release stops further buffers from reaching
            // CameraPreviewCallback.
            camera.setPreviewCallbackWithBuffer(null)
            try {
                camera.setPreviewDisplay(null)
            } catch (e: Exception) {
                Log.e(
                    "CameraSource",
                    "Failed to clear camera preview: $e"
                )
            }
            camera.release()
            this.camera = null
        }

        // The buffers belonged to the released camera; the next start queues fresh ones.
        bufferMap.clear()
    }

    /**
     * Reads, edits and writes back the whole parameter set. If the camera rejects the mode,
     * runCatching drops the error and the old mode stays.
     */
    fun setFlashMode(mode: String) {
        try {
            val params = camera?.parameters
            params?.flashMode = mode
            runCatching {
                camera?.parameters = params
            }
        } catch (e: Exception) { }
    }

    /**
     * Zooms in by 1 / [ratio], the scan frame's share of the view width, so the frame's content
     * fills the view. Does nothing without a camera or zoom support.
     */
    fun setZoomedInCameraView(ratio: Float) {
        runCatching {
            val params = camera?.parameters ?: return
            // The negated comparison also rejects NaN, since NaN > 0 is false.
            if (!params.isZoomSupported || !(ratio > 0f)) return
            // Zoom ratios are in hundredths: 100 is 1x.
            val zoom = params.zoomRatios.indexOfLast { it <= 100 / ratio }
            params.zoom = zoom.coerceAtLeast(0)
            camera?.parameters = params
        }
    }


}
