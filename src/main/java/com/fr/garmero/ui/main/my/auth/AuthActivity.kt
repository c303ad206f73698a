/*
 * Collects a user's business-card identity details, lets them attach a cropped card photo, and
 * submits everything together with an SMS verification code. initView pre-fills the form from an
 * optional UserBean extra and always leaves userCardInfo non-null. Tapping the card image leads to
 * the album or the camera, then UCrop, then a JPEG temp file that the view model uploads. Saving
 * validates the form, copies it into userCardInfo and calls updateUserInfo. The LiveData observers
 * apply the results, and photoUri is carried across activity recreation so the camera result can
 * still be found.
 */
package com.fr.garmero.ui.main.my.auth

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.bean.UserCardInfo
import com.fr.garmero.databinding.ActivityAuthBinding
import com.fr.garmero.ui.login.verify.code.CodeViewModel
import com.fr.garmero.ui.main.my.info.TakeImageDialog
import com.fr.garmero.util.CommonUtil
import com.yalantis.ucrop.UCrop
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

class AuthActivity : BaseVmActivity<ActivityAuthBinding, AuthViewModel>() {

    companion object {
        private const val REQUEST_CODE_PERMISSIONS = 1000
        private const val REQUEST_CODE_ALBUM = 1001
        private const val REQUEST_CODE_CAMERA = 1002
        private const val RESULT_UPDATE_INFO = 2000
    }

    /**
     * Scoped to this activity and created on first access in observe; only its getCode call and
     * getCode LiveData are used here.
     */
    private val codeViewModel: CodeViewModel by lazy {
        ViewModelProvider(this)[CodeViewModel::class.java]
    }

    /**
     * Read from the intent in initView and copied into userCardInfo only at save time, so the
     * extra travels with the update request.
     */
    private var needGiveFreeArticleNum = false
    /**
     * Assigned in openCamera before the camera starts and read back when REQUEST_CODE_CAMERA
     * returns; onSaveInstanceState and onRestoreInstanceState keep it across recreation.
     */
    private lateinit var photoUri: Uri
    /**
     * Both branches of initView assign this, so the non-null assertion in the save handler holds;
     * an upload result replaces it.
     */
    private var userCardInfo: UserCardInfo? = null

    private var timer: CountDownTimer? = null

    override fun getViewBinding() = ActivityAuthBinding.inflate(layoutInflater)

    override fun viewModelClass() = AuthViewModel::class.java

    override fun initView() {
        super.initView()
        // The same preference key is read again in the tvCall handler, so the number shown and the
        // number dialled match.
        mBinding.tvCall.text = SpUtil.getString("helperNumber")

        if (!intent.getStringExtra("auditStatusStr").isNullOrEmpty()) {
            mBinding.tvState.text = intent.getStringExtra("auditStatusStr")
        }

        // 获取传递过来的Parcelable对象
        val userBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("userBean", UserBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("userBean")
        }

        if (userBean != null) {
            if (userBean.cardUrl.isNullOrEmpty()) {
                mBinding.ivCardAdd.visibility = View.VISIBLE
            } else {
                mBinding.ivCardAdd.visibility = View.GONE
                Glide.with(this).load(userBean.cardUrl).into(mBinding.ivCard)
            }
            mBinding.etName.setText(userBean.name)
            mBinding.etCompany.setText(userBean.company)
            mBinding.etWhere.setText(userBean.department)
            mBinding.etJob.setText(userBean.position)
            mBinding.etEmail.setText(userBean.email)
            mBinding.etPhone.setText(userBean.mobile)

            // Built from the prefilled bean so that a save without a new upload still sends the
            // existing cardUrl; the slots UserBean cannot supply are passed as null.
            userCardInfo = UserCardInfo(
                null,
                userBean.cardUrl,
                userBean.company,
                userBean.department,
                userBean.email,
                userBean.mobile,
                userBean.name,
                null,
                null,
                userBean.position,
                null,
                null,
                null,
                null
            )
        } else {
            // An all-null object still gives the upload observer and the save handler something to
            // fill.
            userCardInfo = UserCardInfo(
                null, null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        needGiveFreeArticleNum = intent.getBooleanExtra("needGiveFreeArticleNum", false)
    }

    override fun observe() {
        super.observe()
        // The returned object replaces userCardInfo, but a form field is only overwritten when the
        // returned value is non-empty; for example, an empty name keeps whatever the user typed.
        mViewModel.uploadSuccess.observe(this) {
            if (it != null) {
                userCardInfo = it
                if (it.cardUrl.isNullOrEmpty()) {
                    mBinding.ivCardAdd.visibility = View.VISIBLE
                } else {
                    mBinding.ivCardAdd.visibility = View.GONE
                    Glide.with(this).load(it.cardUrl).into(mBinding.ivCard)
                }

                if (!it.name.isNullOrEmpty()) mBinding.etName.setText(it.name)
                if (!it.company.isNullOrEmpty()) mBinding.etCompany.setText(it.company)
                if (!it.department.isNullOrEmpty()) mBinding.etWhere.setText(it.department)
                if (!it.position.isNullOrEmpty()) mBinding.etJob.setText(it.position)
                if (!it.email.isNullOrEmpty()) mBinding.etEmail.setText(it.email)
                if (!it.mobile.isNullOrEmpty()) mBinding.etPhone.setText(it.mobile)
            }
            // Runs on both paths, so the loading shown before uploadUserCard always closes.
            YUtils.hideLoading()
        }

        // Errors only show a toast, so the previous card image and userCardInfo stay in place.
        mViewModel.uploadError.observe(this) {
            if (it != null) {
                ToastUtil.show(it)
            }
            YUtils.hideLoading()
        }

        // On false the loading closes but the screen stays open with no message from this
        // observer; on true the result code 1001 is returned to the caller.
        mViewModel.updateUserInfo.observe(this) {
            YUtils.hideLoading()
            if (it) {
                setResult(1001)
                finish()
            }
        }

        // Only a value of 0 starts the countdown; any other value leaves the button enabled for
        // another try.
        codeViewModel.getCode.observe(this) {
            if (it == 0) {
                startCountDown()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }

        mBinding.ivCard.setOnClickListener {
            // The dialog reports 1 for the album and 2 for the camera, and the camera path first
            // goes through the permission check; any other value does nothing.
            TakeImageDialog {
                when (it) {
                    1 -> {
                        openAlbum()
                    }

                    2 -> {
                        checkPermission()
                    }
                }
            }.show(supportFragmentManager, "TakeImageDialog")
        }

        mBinding.tvGetPhoneCode.setOnClickListener {
            // 获取验证码
            val phone = mBinding.etPhone.text.toString()
            // isNotBlank already implies isNotEmpty, so a phone of only spaces shows the toast
            // instead of requesting a code.
            if (phone.isNotEmpty() && phone.isNotBlank()) {
                codeViewModel.getCode(phone)
            } else {
                ToastUtil.show("请输入手机号")
            }
        }

        mBinding.tvSave.setOnClickListener {
            YUtils.closeSoftKeyboard()

            // Fields are checked in this order and only the first failure is reported; department
            // (etWhere) is the one field that may stay empty.
            if (mBinding.etName.text.isNullOrEmpty() || mBinding.etName.text.isNullOrBlank()) {
                ToastUtil.show("请输入姓名")
                return@setOnClickListener
            } else if (mBinding.etCompany.text.isNullOrEmpty() || mBinding.etCompany.text.isNullOrBlank()) {
                ToastUtil.show("请输入公司")
                return@setOnClickListener
            } else if (mBinding.etJob.text.isNullOrEmpty() || mBinding.etJob.text.isNullOrBlank()) {
                ToastUtil.show("请输入职位")
                return@setOnClickListener
            } else if (mBinding.etEmail.text.isNullOrEmpty() || mBinding.etEmail.text.isNullOrBlank()) {
                ToastUtil.show("请输入邮箱")
                return@setOnClickListener
            } else if (mBinding.etPhone.text.isNullOrEmpty() || mBinding.etPhone.text.isNullOrBlank()) {
                ToastUtil.show("请输入手机号")
                return@setOnClickListener
            } else if (mBinding.etPhoneCode.text.isNullOrEmpty() || mBinding.etPhoneCode.text.isNullOrBlank()) {
                ToastUtil.show("请输入验证码")
                return@setOnClickListener
            }

            // The copy happens only after validation, so userCardInfo never holds a half-checked
            // form; department may be stored as an empty string.
            userCardInfo?.name = mBinding.etName.text.toString()
            userCardInfo?.company = mBinding.etCompany.text.toString()
            userCardInfo?.department = mBinding.etWhere.text.toString()
            userCardInfo?.position = mBinding.etJob.text.toString()
            userCardInfo?.email = mBinding.etEmail.text.toString()
            userCardInfo?.mobile = mBinding.etPhone.text.toString()
            userCardInfo?.validateCode = mBinding.etPhoneCode.text.toString()

            // Closed again by the updateUserInfo observer, whatever the result.
            YUtils.showLoading(this, "操作中...")
            userCardInfo?.needGiveFreeArticleNum = needGiveFreeArticleNum
            mViewModel.updateUserInfo(userCardInfo!!)
        }

        mBinding.tvCall.setOnClickListener {
            //弹出拨号界面
            val number: String = SpUtil.getString("helperNumber")
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$number")
            startActivity(intent)
        }
    }

    private fun startCountDown() {
        // The timer runs 60,000 ms with 1,000 ms ticks. Integer division truncates, so 59,400 ms
        // left shows 59s. The button stays disabled until onFinish restores its text and colour.
        timer = object : CountDownTimer(
            60000, 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvGetPhoneCode.isEnabled = false
                mBinding.tvGetPhoneCode.text = "重新获取（${millisUntilFinished / 1000}s）"
                mBinding.tvGetPhoneCode.setTextColor(
                    ContextCompat.getColor(
                        this@AuthActivity,
                        R.color.color_8F979F
                    )
                )
            }

            override fun onFinish() {
                endCountDown()
                mBinding.tvGetPhoneCode.isEnabled = true
                mBinding.tvGetPhoneCode.text = "获取验证码"
                mBinding.tvGetPhoneCode.setTextColor(
                    ContextCompat.getColor(
                        this@AuthActivity,
                        R.color.color_0A7CF0
                    )
                )
            }
        }
        timer!!.start()
    }

    private fun endCountDown() {
        timer?.cancel()
    }

    /**
     * Cancelling here stops onTick from touching the binding after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        endCountDown()
    }

    private fun checkPermission() {
        // Passes the camera permission and two prompt texts; the first callback opens the camera,
        // and the second shows a toast unless the IS_PERMISSION_APPLY_USE preference is true.
        CommonUtil.initPermission(
            this,
            listOf(Manifest.permission.CAMERA),
            "您需要同意相机权限，未开启的话，将导致拍照等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
            "您需要同意相机权限，未开启的话，将导致拍照等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
            {
                openCamera()
            }, {
                if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                    ToastUtil.show("拒绝会导致无法使用相机")
                }
            })
    }

    /**
     * Only REQUEST_CODE_PERMISSIONS is handled, and only the first grant result is checked; an
     * empty result array counts as refused.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()
            } else {
                ToastUtil.show("拒绝会导致无法使用相机")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. A failed crop is reported through the RESULT_ERROR branch.
        if (resultCode == RESULT_OK || (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR)) {
            // UCrop.RESULT_ERROR is a result code, so it is mapped onto the selector here; a
            // failed crop comes back with requestCode REQUEST_CROP and must reach the error
            // branch, not the success branch.
            when (if (resultCode == UCrop.RESULT_ERROR) UCrop.RESULT_ERROR else requestCode) {
                REQUEST_CODE_ALBUM -> {
                    // The picker returns the chosen image's content Uri in data.data, and it goes
                    // straight to cropping.
                    doCrop(data!!.data!!)
                }

                // The camera writes into the EXTRA_OUTPUT Uri and may return no data, so the Uri
                // stored before launch is used instead.
                REQUEST_CODE_CAMERA -> doCrop(photoUri)
                UCrop.REQUEST_CROP -> {
                    // The crop output is the file named by getDestinationUri in doCrop; it is
                    // decoded and then re-encoded by bitmap2File before uploading.
                    val uri = UCrop.getOutput(data!!)
                    val bitmap = contentResolver.openInputStream(uri!!)?.use { BitmapFactory.decodeStream(it) }
                    // This returns null when the temp file could not be created or written, and in
                    // that case nothing is uploaded.
                    val localFile = bitmap2File(bitmap!!) ?: return
                    YUtils.showLoading(this, "上传中...")
                    mViewModel.uploadUserCard(localFile)
                }

                UCrop.RESULT_ERROR -> {
                    val cropError = UCrop.getError(data!!)
                    ToastUtil.show("图片剪裁失败${cropError!!.message}")
                }

                else -> {}
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized guard keeps the save from failing when the camera was never opened.
        if (::photoUri.isInitialized) outState.putParcelable("photoUri", photoUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        @Suppress("DEPRECATION")
        savedInstanceState.getParcelable<Uri>("photoUri")?.let { photoUri = it }
    }

    private fun openAlbum() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE) // 确保返回可访问的内容Uri
        // The Uri comes back in onActivityResult under REQUEST_CODE_ALBUM.
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoUri = getDestinationUri()
        photoUri = FileProvider.getUriForFile(this, packageName + ".fileProvider", File(photoUri.path!!))
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA)
    }

    private fun getDestinationUri(): Uri {
        // Names follow fr_crop_<millis>.jpg, so the camera photo and each crop output get separate
        // files unless they are created in the same millisecond.
        val fileName = String.format("fr_crop_%s.jpg", System.currentTimeMillis())
        return Uri.fromFile(File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName))
    }

    private fun doCrop(sourceUri: Uri) {
        Intrinsics.checkParameterIsNotNull(sourceUri, "资源为空")
        // 16:9 at 500 px wide gives 281.25 px, so 282 caps the height; UCrop reports back under
        // UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, getDestinationUri())
            .withAspectRatio(16f, 9f).withMaxResultSize(500, 282)
            .start(this)
    }

    private fun bitmap2FileName(): String {
        // createTempFile appends random digits after this prefix, so two calls in the same second
        // still get distinct files.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val currentDateAndTime = sdf.format(Date())
        return "JPEG_${currentDateAndTime}_"
    }

    /**
     * Returns the written JPEG, or null after deleting any partly written file. check turns a
     * false return from compress into an exception that the catch handles, and finally closes the
     * stream on both paths. Quality 100 keeps the cropped pixels without further loss.
     */
    private fun bitmap2File(bitmap: Bitmap): File? {
        var file: File? = null
        try {
            file = File
                .createTempFile(
                    bitmap2FileName(),
                    ".jpg",
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            val fos = FileOutputStream(file)
            try {
                check(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos))
                fos.flush()
            } finally {
                fos.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file?.delete()
            file = null
        }
        return file
    }

}
