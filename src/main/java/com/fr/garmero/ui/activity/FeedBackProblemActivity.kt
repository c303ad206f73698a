/*
 * Runs a screen where the user writes a problem report, enters a contact number and attaches
 * images, then submits them through FeedBackViewModel in a chain of steps. Pressing submit asks
 * for an OSS signature. The signature collector uploads the valid image files held by the adapter.
 * The upload-path collector builds a FeedbackBodyBean from the returned paths and the current text
 * fields and sends it, and a final collector toasts the result. The adapter always keeps an add
 * tile last, and gallery picks are inserted ahead of it. Each resume also refreshes the
 * feedback-count badge.
 */
package com.fr.garmero.ui.activity

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.FeedbackBodyBean
import com.fr.garmero.data.bean.ImageFile
import com.fr.garmero.databinding.ActivityFeedBackProblemBinding
import com.fr.garmero.ui.dialog.SelectPhotoTypeDialog
import com.fr.garmero.util.FileUtil
import com.fr.garmero.viewmodel.detail.FeedBackViewModel
import com.fr.garmero.widget.GridSpaceItemDecoration
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

/**
 *  提交问题反馈
 *
 */
class FeedBackProblemActivity : BaseVmActivity<ActivityFeedBackProblemBinding, FeedBackViewModel>() {

    companion object {
        const val IMG_PATH = "img_path"

        @JvmStatic
        fun newInstance(context: Context, imgPath: String) {
            val intent = Intent(context, FeedBackProblemActivity::class.java)
            intent.putExtra(IMG_PATH, imgPath)
            context.startActivity(intent)
        }
    }

    /**
     * 图片适配器
     */
    lateinit var uploadImgAdapter: BaseQuickAdapter<UploadImgBean, BaseViewHolder>

    /**
     * Read once on first access; a missing extra becomes "", which initView treats as no preloaded
     * image.
     */
    private val imgPath: String by lazy {
        intent.getStringExtra(IMG_PATH)?: ""
    }

    override fun getViewBinding(): ActivityFeedBackProblemBinding {
        return ActivityFeedBackProblemBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<FeedBackViewModel> {
        return FeedBackViewModel::class.java
    }

    override fun initView() {
        super.initView()

        initAdapter()
        // The column count of 4 here must match the GridLayoutManager span set below, or the 10dp
        // spacing is computed for the wrong columns.
        val spaceSize = DisplayUtil.dp2px(10f).toFloat()
        mBinding.rvUploadImg.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                spaceSize,
                spaceSize
            )
        )

        // The initial list holds an optional preloaded image followed by the add tile, e.g.
        // [image, add] with a path or just [add] without one.
        val list = arrayListOf<UploadImgBean>()
        if(imgPath.isNotEmpty()) {
            // imgPathUri is null here, so convert loads this image by its file path.
            list.add(UploadImgBean(imgPath, null, false))
        }
        list.add(UploadImgBean("", null, true))

        mBinding.rvUploadImg.layoutManager =
            GridLayoutManager(this, 4)
        mBinding.rvUploadImg.adapter = uploadImgAdapter
        uploadImgAdapter.setNewInstance(list)

        initCollectData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge also updates after returning from FeedBackActivity.
        mViewModel.getFeedBackNum()
    }

    private fun initCollectData() {
        // Four child coroutines share this scope; each flowWithLifecycle collector pauses while
        // the activity is below STARTED and resumes collecting afterwards.
        lifecycleScope.launch {
            launch {
                // Emits after the submit button calls getOSSSignature, and starts the upload step.
                mViewModel.ossSignatureFlow.flowWithLifecycle(lifecycle)
                    .collect { ossBean ->
                        val list = arrayListOf<UploadImgFileToOssBean>()
                        uploadImgAdapter.data.forEach {
                            // Skips the add tile; an image whose path is not an existing regular
                            // file is left out, so the upload list may be empty.
                            if(!it.isAddImg) {
                                val file: File = File(it.imgPath)
                                if(file.exists() && file.isFile) {
                                    LogUtil.i("isFile")
                                    // With dir "feedback" and file a.jpg this yields
                                    // feedback/<random UUID>/a.jpg, so two picked files with the
                                    // same name get different keys.
                                    val path = "${ossBean.dir}/${UUID.randomUUID()}/${file.name}"
                                    list.add(UploadImgFileToOssBean(file, path))
                                }
                            }
                        }


                        mViewModel.uploadImgOSS(list, ossBean)
                    }
            }

            launch {
                // Emits the uploaded object paths produced by uploadImgOSS, which leads to the
                // feedback body being built.
                mViewModel.ossFileUploadPathFlow.flowWithLifecycle(lifecycle)
                    .collect {
                        LogUtil.i(it.toString())
                        // The text fields are read when the upload finishes, not when submit was
                        // pressed, so edits made during the upload are sent.
                        val problemStr = mBinding.etProblem.text.toString()
                        val contactTelStr = mBinding.etContactTel.text.toString()
                        val imageFile = arrayListOf<ImageFile>()
                        it.forEach { its ->
                            val split = its.split("/")
                            if(split.isNotEmpty()){
                                // The file name is taken as the last segment after "/", e.g.
                                // "feedback/abc/a.jpg" gives "a.jpg".
                                val name = split[split.size-1]
                                imageFile.add(ImageFile(name, its))
                            }
                        }
                        val feedbackBody = FeedbackBodyBean(problemStr,  imageFile, contactTelStr, 4)
                        mViewModel.submitFeedbackPUT(feedbackBody)
                    }
            }

            launch {
                mViewModel.submitResultFlow.flowWithLifecycle(lifecycle)
                    .collect {
                        LogUtil.i(it.toString())
                        if(it){
                            ToastUtil.show("提交成功")
                        }else{
                            ToastUtil.show("提交失败，请稍后重试")
                        }
                    }
            }
            launch {
                // Counts above 99 show "99+" (e.g. 120), 1 to 99 show the number, 0 or less hides
                // the badge, and null leaves it unchanged.
                mViewModel.queryFeedBackNumRespLiveData.observe(this@FeedBackProblemActivity){
                    if(it != null){
                        if(it > 0){
                            if(it > 99){
                                mBinding.tvFeedBackBadge.text = "99+"
                            } else{
                                mBinding.tvFeedBackBadge.text = it.toString()
                            }
                            mBinding.flFeedBackBadge.visibility = View.VISIBLE
                        } else {
                            mBinding.flFeedBackBadge.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        uploadImgAdapter = object: BaseQuickAdapter<UploadImgBean, BaseViewHolder>(
            R.layout.item_img
        ){
            // The add tile shows the add icon with its close button hidden; every other item shows
            // its image with a visible close button.
            override fun convert(holder: BaseViewHolder, item: UploadImgBean) {
                val ivImg = holder.getView<ImageView>(R.id.ivImage)
                val flClose = holder.getView<FrameLayout>(R.id.flClose)
                if(item.isAddImg){
                    Glide
                        .with(this@FeedBackProblemActivity)
                        .load(R.mipmap.icon_add_img)
                        .into(ivImg)
                    flClose.visibility = View.GONE

                } else {
                    // Gallery picks carry a content Uri and are loaded from it; the preloaded
                    // image has only a path.
                    if(item.imgPathUri != null){
                        Glide
                            .with(this@FeedBackProblemActivity)
                            .load(item.imgPathUri)
                            .into(ivImg)
                    } else {
                        Glide
                            .with(this@FeedBackProblemActivity)
                            .load(item.imgPath)
                            .into(ivImg)
                    }
                    flClose.visibility = View.VISIBLE
                }
            }

        }.apply { addChildClickViewIds(R.id.ivImage, R.id.flClose) }

        // Clicking the add tile's image opens the photo-type dialog, and clicking a close button
        // removes that item; the add tile cannot be removed because its close button is GONE.
        uploadImgAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemBean = adapter.getItem(position) as UploadImgBean
            when(view.id){
                R.id.ivImage -> {
                    if(itemBean.isAddImg) {
                        LogUtil.i("打开图库")
                        val dialog = SelectPhotoTypeDialog.newInstance()
                        // Whatever option the dialog reports, this opens the system gallery picker
                        // for images and then closes the dialog.
                        dialog.itemClickListener = {
                            val intent = Intent(Intent.ACTION_PICK, null)
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                            actionViewLauncher.launch(intent)
                            dialog.dismissAllowingStateLoss()
                        }
                        dialog.show(supportFragmentManager, "SelectPhotoTypeDialog")
                    } else {
                        LogUtil.i("点击的其他图片")
                    }
                }
                R.id.flClose ->{
                    // Removing the item updates the adapter data, so the next submit no longer
                    // uploads that image.
                    uploadImgAdapter.remove(itemBean)
                }
            }
        }
    }

    private fun initListener() {
        mBinding.flBack.setOnClickListener {
            finish()
        }
        mBinding.flMineFeedBack.setOnClickListener {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }
        mBinding.etProblem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each watcher pairs its own new text with the other field's current text, so the
            // button state always reflects both fields.
            override fun afterTextChanged(s: Editable?) {
                val contactTelStr = mBinding.etContactTel.text.toString()
                judgeRequiredFields(s.toString(), contactTelStr)
            }
        })
        mBinding.etContactTel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val problemStr = mBinding.etProblem.text.toString()
                judgeRequiredFields(problemStr, s.toString())
            }
        })

        // Starts the submit chain; the signature collector in initCollectData continues it.
        mBinding.btnSubmit.setOnClickListener {
            mViewModel.getOSSSignature()
        }
    }

    private fun judgeRequiredFields(problemStr: String, contactTelStr: String) {
        // The button is enabled only when both fields are non-empty and neither is the literal
        // text "null", e.g. ("crash", "") disables it.
        mBinding.btnSubmit.isEnabled =
        problemStr.isNotEmpty() && problemStr != "null" && contactTelStr.isNotEmpty() && contactTelStr != "null"
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, as the result API requires.
     */
    private val actionViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        LogUtil.i("点击的其他图片")
        val data = it.data
        val imgPathUri = data?.data
        val imgPath= FileUtil.getFilePathFromContentUri(imgPathUri, contentResolver)
        LogUtil.i("图片地址:$imgPath")
        // A cancelled pick returns no Uri, and nothing is added.
        if(imgPathUri != null){
            // Inserting at index 0 keeps the add tile last; the newest pick appears first.
            uploadImgAdapter.addData(0, UploadImgBean(imgPath!!, imgPathUri,false))
        }
    }

}
