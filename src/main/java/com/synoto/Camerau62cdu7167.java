/*
 * Runs an android.hardware.Camera preview in NV21 onto a SurfaceHolder and forwards each frame to
 * one registered PreviewCallback. setPreviewDisplay registers this object with the holder, so
 * surfaceCreated opens the camera and surfaceDestroyed releases it; 切换摄像头 toggles the id between 0
 * and 1 and reopens. Each opening picks the supported preview size nearest in pixel count to the
 * requested one, reports it to the OnChangedSizeListener, sets the display orientation and
 * allocates one frame buffer. The size listener, preview callback and surface holder must be set
 * before the surface is created, because they are used without null checks.
 */
package com.synoto;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class Camerau62cdu7167 implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Start as the requested size; setPreviewSize overwrites both with the chosen preview size,
     * which the buffer lengths and rotation then depend on.
     */
    private int mWidth;
    private int mHeight;
    private Camera mCamera;
    Camera.PreviewCallback mPreviewCallback;

    /**
     * The one array the camera fills; it is handed back after every frame.
     */
    byte[] buffer;
    /**
     * Same length as buffer; receives the rotated frame.
     */
    byte[] bytes;
    private SurfaceHolder mSurfaceHolder;
    private int mCameraId;
    private Activity mActivity;
    /**
     * Display rotation read when the camera was last opened; onPreviewFrame rotates frames only
     * when it is ROTATION_0.
     */
    int mRotation;
    private OnChangedSizeListener mOnChangedSizeListener;
    /**
     * Written only by surfaceChanged.
     */
    Camera.Parameters parameters;
    String TAG = "xxx";


    /**
     * Only stores the arguments; the camera is not opened until the surface exists.
     */
    public Camerau62cdu7167(Activity activity, int cameraId, int width, int height) {
        mActivity = activity;
        mCameraId = cameraId;
        mWidth = width;
        mHeight = height;

    }

    /**
     * mWidth and mHeight already hold the previous choice, so the reopened camera searches for the
     * size nearest to that, not to the constructor's size.
     */
    public void 切换摄像头() {
        mCameraId = mCameraId == 0 ? 1 : 0;
        相机关闭释放();
        开始录制();
    }

    /**
     * The frame callback is cleared before release, and mCamera is set to null so that a second
     * call does nothing.
     */
    private void 相机关闭释放() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * The order is required: setPreviewSize must run before the buffers are sized, because it sets
     * mWidth and mHeight. NV21 takes width*height bytes of Y plus half that again of interleaved
     * chroma, so 640x480 gives 640*480*3/2 = 460800 bytes.
     */
    private void 开始录制() {
        try {
            mCamera = Camera.open(mCameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            setPreviewSize(parameters);
            setPreviewOrientation(parameters);

            mCamera.setParameters(parameters);

            //设置预览回调，对于每一帧预览的图像，都返回到指定的一个byte[]数组对象里
            //添加该回调缓冲区
            buffer = new byte[mWidth * mHeight * 3 / 2];
            bytes = new byte[buffer.length];
            mCamera.addCallbackBuffer(buffer);
            mCamera.setPreviewCallback(this);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            // Only an IOException from setPreviewDisplay lands here, which leaves the camera open
            // with no preview; a RuntimeException from Camera.open propagates.
            e.printStackTrace();
        }
    }


    /**
     * The listener receives the size that was already chosen. ROTATION_180 matches no case and
     * counts as 0 degrees. Example: a back camera mounted at 90 with the display at ROTATION_90
     * gives (90-90+360)%360 = 0.
     */
    private void setPreviewOrientation(Camera.Parameters parameters) {
        // 根据屏幕方向设置预览方向
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        mRotation = rotation;
        int degress = 0;
        switch (rotation) {

            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                degress = 90;
                break;
            case Surface.ROTATION_270:
                degress = 270;
                break;
        }
        mOnChangedSizeListener.onChanged(mWidth, mHeight);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front image is mirrored, so the summed angle is negated; orientation 270 at
            // ROTATION_0 gives 270, then (360-270)%360 = 90.
            result = (info.orientation + degress) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degress + 360) % 360;
        }
        mCamera.setDisplayOrientation(result);
    }

    private void setPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : supportedPreviewSizes) {
            Log.d(TAG, "支持 " + size.width + "x" + size.height);
        }
        // 预览大小设置，选像素数最接近的尺寸
        Camera.Size previewSize = supportedPreviewSizes.get(0);
        // The absolute difference in pixel count is the score, and aspect ratio is ignored. The
        // strict < keeps the earliest of equally close sizes. Example: a request of 1280x720
        // (921600) against 1920x1080 (diff 1152000) and 1280x960 (diff 307200) picks 1280x960. An
        // empty size list makes get(0) throw.
        int m = previewSize.height * previewSize.width - mWidth * mHeight;
        if (m < 0)
            m = -m;
        for (Camera.Size size : supportedPreviewSizes) {
            Log.d(TAG, "支持 " + size.width + "x" + size.height);
            int n = size.height * size.width - mWidth * mHeight;
            if (n < 0)
                n = -n;
            if (n < m) {
                m = n;
                previewSize = size;
            }
        }
        mWidth = previewSize.width;
        mHeight = previewSize.height;
        parameters.setPreviewSize(mWidth, mHeight);
        parameters.setPictureFormat(ImageFormat.JPEG);
        // A picture size is set only when one matches the preview size exactly; otherwise the
        // camera's default stays.
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (size.width == mWidth && size.height == mHeight) {
                parameters.setPictureSize(mWidth, mHeight);
                break;
            }
        }
        parameters.setJpegQuality(80);
        parameters.setPreviewFrameRate(5);//每秒5帧
    }


    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        mPreviewCallback = previewCallback;
    }

    /**
     * Registering this object as the callback is what later opens and releases the camera, so this
     * must be called before the surface is created.
     */
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        mSurfaceHolder = surfaceHolder;
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.setFixedSize(277, 155);
        mSurfaceHolder.setKeepScreenOn(true);
        mSurfaceHolder.addCallback(this);
    }


    /**
     * ROTATION_0 is the only case that writes into bytes; at other rotations the camera's own
     * array is passed on.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mRotation == Surface.ROTATION_0) {
            rotation(data);
        }
        // The listener gets bytes, the rotated copy, when rotated, otherwise data. Giving back
        // buffer afterwards lets the camera reuse it.
        mPreviewCallback.onPreviewFrame(mRotation == Surface.ROTATION_0 ? bytes : data, camera);

        //处理完成之后，添加该回调缓冲区
        camera.addCallbackBuffer(buffer);
    }

    /**
     * Rotates a full NV21 frame by 90 degrees into bytes. mWidth must be even so that chroma pairs
     * line up. mCameraId is compared with the facing constants back 0 and front 1, and any other
     * id leaves bytes as it was.
     */
    private void rotation(byte[] data) {
        int pos = mWidth * mHeight;
        int len = mWidth;//pos为U数据开始的位置，len为u/v的循环长度
        int h = mHeight;
        int k = 0;
        // Back camera, clockwise: each output row is one input column read bottom to top. A 4x2 Y
        // plane with rows abcd and efgh becomes e a f b g c h d, which is 2 wide and 4 high.
        if (mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            //Y420  竖向扫描
            for (int i = 0; i < mWidth; i++) {//列数
                for (int j = h - 1; j >= 0; j--) {//行数
                    bytes[k++] = data[mWidth * j + i];
                }
            }
            //UV数据按列成对、自下而上拷贝
            for (int i = 0; i < len; i += 2) {
                // Each VU pair keeps its byte order, and one column pair at a time is read from
                // the bottom chroma row up, matching the Y turn.
                for (int j = h / 2 - 1; j >= 0; j--) {
                    bytes[k++] = data[pos + mWidth * j + i];
                    bytes[k++] = data[pos + mWidth * j + i + 1];
                }
            }
        } else if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {

            //Y420

            int offset = 0;
            // Front camera, counterclockwise: columns are taken from the rightmost one, each read
            // top to bottom, so the same 4x2 plane yields d h c g b f a e.
            for (int i = 0; i < mWidth; i++) {
                int nPos = mWidth - 1 - i;
                for (int j = 0; j < h; j++) {
                    bytes[offset] = data[nPos];
                    nPos += mWidth;
                    offset++;
                }
            }
            //UV数据从右往左按列成对拷贝，接在Y数据之后
            for (int i = 0; i < len; i += 2) {
                // nPos starts at the last byte of the first chroma row, so i=0 takes the rightmost
                // VU pair. Pairs keep their order and rows run top to bottom.
                int nPos = mWidth - 1 + pos;
                for (int j = 0; j < h / 2; ++j) {
                    bytes[offset++] = data[nPos - i - 1];
                    bytes[offset++] = data[nPos - i];
                    nPos += mWidth;
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //默认开启相机
        // Opens the camera chosen by mCameraId.
        开始录制();

    }


    /**
     * Reads fresh parameters into the field and runs size selection again, which overwrites mWidth
     * and mHeight once more.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        parameters = mCamera.getParameters();
        setPreviewSize(parameters);
    }




    /**
     * Releases the camera; a later surfaceCreated opens it again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        相机关闭释放();
    }

    public void setOnChangedSizeListener(OnChangedSizeListener onChangedSizeListener) {
        mOnChangedSizeListener = onChangedSizeListener;
    }

    /**
     * Told the chosen preview width and height each time the camera opens.
     */
    public interface OnChangedSizeListener {
        void onChanged(int width, int height);
    }
}
