/*
 * Shows the signed-in user's profile and lets the user change the avatar and share a page. On
 * every resume it asks the view model for the audit status and the user, and observers fill the
 * views from the LiveData it publishes. An avatar change runs camera or gallery pick, then a UCrop
 * square crop, then a decode to Bitmap, a rewrite as a JPEG file and a multipart upload through
 * the view model. When the view model later publishes headUrl, the new avatar is shown and saved
 * with updateUserInfo. photoUri links openCamera to the camera result and survives recreation
 * through the saved-state bundle.
 */
package com.fr.garmero.ui.main.my.info

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.databinding.ActivityInfoBinding
import com.fr.garmero.ui.dialog.ChangeUserInfoTipDialog
import com.fr.garmero.ui.main.home.detail.ShareDialog
import com.fr.garmero.ui.main.my.auth.AuthActivity
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.WxUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yalantis.ucrop.UCrop
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InfoActivity : BaseVmActivity<ActivityInfoBinding, InfoViewModel>() {

    companion object {
        /**
         * These request codes tell apart the permission callback and the gallery and camera
         * results; UCrop reports through its own REQUEST_CROP code in the same onActivityResult.
         */
        private const val REQUEST_CODE_PERMISSIONS = 1000
        private const val REQUEST_CODE_ALBUM = 1001
        private const val REQUEST_CODE_CAMERA = 1002
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
    }

    /**
     * Created in regToWx, which the share dialog callback runs before every choice, so it is set
     * before share2wx reads it.
     */
    private var iwxapi: IWXAPI? = null
    /**
     * Set in openCamera to a FileProvider content Uri and read when the camera result arrives; it
     * is saved in onSaveInstanceState because the activity may be recreated while the camera app
     * is in front.
     */
    private lateinit var photoUri: Uri
    /**
     * Stays null until the first user arrives, so tapping tvAlter before then shows the dialog but
     * its first action does nothing.
     */
    private var userBean: UserBean? = null
    private var changeUserInfoTipDialog: ChangeUserInfoTipDialog? = null

    override fun getViewBinding(): ActivityInfoBinding =
        ActivityInfoBinding.inflate(layoutInflater)

    override fun viewModelClass() = InfoViewModel::class.java

    override fun onResume() {
        super.onResume()
        // Refetching on each resume makes the screen show changed data after returning from
        // AuthActivity.
        mViewModel.getAuditStatus()
        mViewModel.getUser()
    }

    override fun observe() {
        super.observe()

        mViewModel.user.observe(this) {
            it?.let {
                userBean = it
                Glide.with(this).load(it.avatar).into(mBinding.sivImg)
                // Example: nick "Ann" with wxNick "Bob" shows "Ann"; an empty nick, or one equal
                // to wxNick, falls back to wxNick.
                if (it.nick != "" && it.nick != it.wxNick) {
                    mViewModel.nick.value = it.nick
                } else {
                    mViewModel.nick.value = it.wxNick
                }
                mBinding.tvName.text = it.name
                // Null profile fields are shown as "-".
                mBinding.tvCompany.text = it.company ?: "-"
                mBinding.tvDepartment.text = it.department ?: "-"
                mBinding.tvPosition.text = it.position ?: "-"
                mBinding.tvEmail.text = it.email ?: "-"
                mBinding.tvMobile.text = it.mobile ?: "-"

                // Both card containers are hidden first; only rlCard is shown again, and only when
                // cardUrl is non-null.
                mBinding.llCard.visibility = View.GONE
                mBinding.rlCard.visibility = View.GONE
                it.cardUrl?.let { cardUrl ->
                    mBinding.rlCard.visibility = View.VISIBLE
                    Glide.with(this).load(cardUrl).into(mBinding.card)
                }
            }
        }

        mViewModel.nick.observe(this) {
            it?.let {
                mBinding.tvNick.text = it
            }
        }

        mViewModel.headUrl.observe(this) {
            it?.let {
                Glide.with(this).load(it).into(mBinding.sivImg)
                // Each new avatar URL is shown and then stored on the user under the "avatar" key.
                val map = hashMapOf<String, Any>()
                map["avatar"] = it
                mViewModel.updateUserInfo(map)
            }
        }

        mViewModel.updateState.observe(this) {
            // Only state 0 gets a toast; other values are ignored here.
            if (it == 0) {
                ToastUtil.show("修改成功")
            }
        }

        mViewModel.getAuditStatus.observe(this) {
            mBinding.tvAuditStatus.text = it
        }

    }

    override fun setListener() {
        super.setListener()

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.llShare.setOnClickListener {
            onShare()
        }

        // The helper number is read once, when listeners are set, and shown wrapped in quotation
        // marks.
        val helperNumber = SpUtil.getString("helperNumber")
        mBinding.tvHelperNumber.text = "“${helperNumber}”"
        mBinding.llService.setOnClickListener {
            if (YUtils.hasSim()) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${helperNumber}")
                startActivity(intent)
            } else {
                ToastUtil.show("当前设备不支持通话")
            }
        }

        mBinding.tvAlter.setOnClickListener {
            // The dialog gets two callbacks: the first opens AuthActivity with the user and the
            // audit status text exactly as displayed, the second opens the privacy policy page.
            changeUserInfoTipDialog =
                ChangeUserInfoTipDialog({
                    userBean?.let {
                        val intent = Intent(this, AuthActivity::class.java)
                        intent.putExtra("userBean", it)
                        intent.putExtra("auditStatusStr", mBinding.tvAuditStatus.text.toString())
                        startActivity(intent)
                    }
                }, {
                    WebActivity.launch(this, "static/private", "隐私政策")
                })

            changeUserInfoTipDialog!!.show(supportFragmentManager, "ChangeUserInfoTipDialog")


        }

    }

    /**
     * 设置用户状态
     */
    private fun setTextViewUserStatus(textView: TextView, status: Int) {
        // Codes 0, 1 and 2 each set a label; any other value leaves the text unchanged.
        when (status) {
            0 -> {
                textView.text = "未认证"
            }
            1 -> {
                // 认证通过
                textView.text = "认证通过"
            }
            2 -> {
                // 认证未通过
                textView.text = "认证未通过"
            }
        }
    }

    /**
     * Checks if the app has camera permission
     *
     * If the app does not have permission then the user will be prompted to grant it
     */
    private fun checkPermission() {
        val permission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        // With the permission already granted the camera opens at once; otherwise the flow
        // continues in onRequestPermissionsResult.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode === REQUEST_CODE_PERMISSIONS) {
            // The result array can be empty if the request is interrupted; only index 0 is checked
            // because one permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                ToastUtil.show("拒绝会导致无法使用相机")
            }
        }
    }


    /**
     * 打开相册
     */
    private fun openAlbum() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The openable category asks for a Uri that can be opened as a stream, which the crop step
        // reads from.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoUri = getDestinationUri()
        photoUri =
            FileProvider.getUriForFile(this, "$packageName.fileProvider", File(photoUri.path!!))
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A failed crop comes back with RESULT_ERROR, so it is handled before the RESULT_OK check.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            val error = data?.let { UCrop.getError(it) }
            ToastUtil.show("图片剪裁失败" + error?.message)
        }

        if (resultCode == Activity.RESULT_OK) {
            // Gallery and camera results both go to the crop step; the crop result is decoded,
            // saved and uploaded.
            when (requestCode) {
                REQUEST_CODE_ALBUM -> {
                    val sourceUri = data!!.data!!
                    doCrop(sourceUri)
                }
                REQUEST_CODE_CAMERA -> {
                    doCrop(photoUri)
                }
                UCrop.REQUEST_CROP -> {
                    // Each !! here means a missing crop output, or a stream that cannot be opened
                    // or decoded, ends in a NullPointerException.
                    val output = UCrop.getOutput(data!!)!!
                    val bitmap = contentResolver.openInputStream(output)?.use {
                        BitmapFactory.decodeStream(it)
                    }!!
                    // The cropped image is re-encoded at JPEG quality 100 into a new file; a null
                    // file only shows a toast and nothing is uploaded.
                    bitmap2File(bitmap)?.also {
                        uploadImage(it)
                    } ?: ToastUtil.show("图片保存失败")
                }
                UCrop.RESULT_ERROR -> {
                    val error = UCrop.getError(data!!)!!
                    ToastUtil.show("图片剪裁失败" + error.message)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard matters because photoUri is set only once the camera has been opened; reading
        // it earlier would throw.
        if (::photoUri.isInitialized) outState.putParcelable("photoUri", photoUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getParcelable(String) is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        savedInstanceState.getParcelable<Uri>("photoUri")?.let { photoUri = it }
    }

    private fun doCrop(sourceUri: Uri) {
        // Each crop writes to a new timestamped file; the 1:1 ratio and 500 limit turn a 1200x1200
        // photo into at most 500x500.
        UCrop.of(sourceUri, getDestinationUri())
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(500, 500)
            .start(this)
    }

    /**
     * 生成文件
     */
    private fun getDestinationUri(): Uri {
        // For a clock value of 123 this gives fr_crop_123.jpg in the app's external Pictures
        // directory.
        val fileName = String.format("fr_crop_%s.jpg", System.currentTimeMillis())
        return Uri.fromFile(
            File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                fileName
            )
        )
    }

    private fun bitmap2File(bitmap: Bitmap): File? {
        val externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var file: File? = null
        try {
            // createTempFile puts random digits between the prefix and ".jpg", so two saves within
            // the same second still get different names.
            file = File.createTempFile(
                getFileName(),
                ".jpg",
                externalFilesDir
            )
            val written = FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out).also { out.flush() }
            }
            // compress returns false when nothing was written; the check then throws, and the
            // catch deletes the partial file and returns null.
            check(written) { "JPEG not written" }
        } catch (e: Exception) {
            e.printStackTrace()
            file?.delete()
            file = null
        }
        // This is null if the file could not be created or written.
        return file
    }

    private fun getFileName(): String {
        // The name follows the pattern "JPEG_", eight date digits, "_", six time digits, "_".
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val date = Date()
        return "JPEG_" + sdf.format(date) + "_"
    }

    private fun uploadImage(imgFile: File) {
        val requestFile: RequestBody =
            imgFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part is sent under the form field "uploadFile", with the temp file's own name.
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("uploadFile", imgFile.name, requestFile)
        mViewModel.uploadImage(body)
    }


    /**
     * 分享
     */
    private fun onShare() {
        ShareDialog(this) {
            // Registration runs for every choice, including "service", which reuses the llService
            // click and so gets the same SIM check and dialer.
            regToWx()
            when (it) {
                "service" -> {
                    mBinding.llService.callOnClick()
                }
                "friends" -> {
                    share2wx(SendMessageToWX.Req.WXSceneSession)
                }
                "circle" -> {
                    share2wx(SendMessageToWX.Req.WXSceneTimeline)
                }
            }
        }.show()
    }

    /**
     * 注册到微信
     */
    private fun regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)

        //将应用的appId注册到微信
        iwxapi?.registerApp(WX_APP_ID)
    }

    /**
     * 调用微信分享
     */
    private fun share2wx(scene: Int) {
        // The shared page URL is the base from CommonUtil plus "/userCenter/myInfo", sent with a
        // fixed title, description and the app logo as thumbnail; scene picks a chat or the
        // timeline.
        val webpage = WXWebpageObject()
        webpage.webpageUrl = CommonUtil.getShareUrl() + "/userCenter/myInfo"
        val msg = WXMediaMessage(webpage)
        msg.title = "法询用户专属认证。"
        msg.description = "认证后您将优先获得法询的各种产品服务，尊享更多特权。"

        val bmp = BitmapFactory.decodeResource(
            resources,
            R.mipmap.ic_logo
        )
        msg.thumbData = WxUtil.bmpToByteArray(bmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = WxUtil.buildTransaction("webpage")
        req.message = msg
        req.scene = scene

        iwxapi?.sendReq(req)
    }
}
