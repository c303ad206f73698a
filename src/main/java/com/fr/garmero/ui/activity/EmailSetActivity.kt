/*
 * A Compose screen for the user's email addresses, backed by the LiveData of
 * AboutEmailViewViewModel. onResume asks the view model for the list, and onCreate observes the
 * list, an add-dialog flag and the edit-dialog data. While a flag is set, onCreate shows
 * AddEmailDialogScreen in add or edit mode. Buttons in TitleTop and in each row raise those flags,
 * and the dialogs lower them through setClickAddEmailAction and setClickEditEmailAction before
 * acting. Each add, edit or confirmed delete goes to setEditEmail as a one-item list, with status
 * 2 when the default switch is on and 1 otherwise.
 */
package com.fr.garmero.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.livedata.observeAsState
import com.fr.garmero.data.bean.EditEmailReqBean
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.ui.dialog.ConfirmDeleteEmailDialog
import com.fr.garmero.ui.main.home.detail.screen.AddEmailDialogScreen
import com.fr.garmero.viewmodel.AboutEmailViewViewModel
import com.fr.garmero.viewmodel.EditEmailData
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * These are navigation-bar scrims in ARGB: white at alpha 0xe6 (230 of 255, about 90% opaque) and
 * near-black at 0x80 (about 50%). Because detectDarkMode always returns false below, only
 * lightScrim is applied.
 */
private val lightScrim = android.graphics.Color.argb(0xe6, 0xff, 0xff, 0xff)
private val darkScrim = android.graphics.Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/**
 * Hilt supplies the Hilt_EmailSetActivity base class named in the annotation, and that class
 * extends FragmentActivity. This base provides the supportFragmentManager used for the delete
 * confirmation dialog.
 */
@AndroidEntryPoint(FragmentActivity::class)
class EmailSetActivity : Hilt_EmailSetActivity() {
    // viewModels() ties the view model to this activity, so its LiveData outlives configuration
    // changes and every composable below reads the same instance.
    private val mViewModel: AboutEmailViewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Keyed on Unit, the effect runs enableEdgeToEdge once, when the content first enters
            // composition, not on every recomposition. There is nothing to undo, so onDispose is
            // empty.
            DisposableEffect(Unit) {
                // With detectDarkMode fixed to false, both bars use their light style: a
                // transparent status bar and a navigation bar over lightScrim.
                enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.auto(
                        android.graphics.Color.TRANSPARENT,
                        android.graphics.Color.TRANSPARENT,
                        detectDarkMode = { false }
                    ),
                    navigationBarStyle = SystemBarStyle.auto(
                        lightScrim,
                        darkScrim,
                        detectDarkMode = { false })
                )
                onDispose { }
            }
            // statusBarsPadding keeps the content below the status bar, which edge-to-edge mode
            // draws over.
            Column (Modifier
                .background(Color.White)
                .fillMaxWidth()
                .fillMaxHeight()
                .statusBarsPadding()){
                // Each State holds null until its LiveData first emits. Until then the list
                // renders no rows and neither dialog shows.
                val userEmailListState = mViewModel.userEmailListState.observeAsState()
                val addEmailActionState = mViewModel.addEmailActionState.observeAsState()
                val editEmailActionState = mViewModel.editEmailActionState.observeAsState()
                // The add lambda is empty because TitleTop itself raises the add flag after
                // calling it.
                TitleTop("邮箱设置", "添加", {finish()}, {
                })
                // Comparing with true treats a null flag as false.
                if (addEmailActionState.value == true)
                    ShowAddEmailDialog()
                // While the edit data is marked as shown, each recomposition of this branch pushes
                // the row's current address into setInputEditEmail before the dialog is drawn.
                if (editEmailActionState.value?.isShow ==true)
                    editEmailActionState.value?.let {
                        mViewModel.setInputEditEmail(it.userEmailRespBean.email)
                        ShowEditEmailDialog(it)
                    }
                // editAction is empty because the row's edit button raises the edit flag itself.
                // deleteAction receives the request that ContentComposeView builds with enable =
                // false.
                ContentComposeView(emailListState = userEmailListState, editAction = {

                }, deleteAction = {
                    ConfirmDeleteEmailDialog(){
                        Log.e("","")
                        // This runs only when the confirmation dialog reports confirm, and it
                        // sends that disable request as a one-item list.
                        mViewModel.setEditEmail(listOf(it))
                    }.show(supportFragmentManager,"ConfirmDeleteEmailDialog")
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching here loads the list on first display and again each time the screen returns
        // to the foreground.
        mViewModel.getUserEmail()
    }

    // Add mode starts with an empty field and the switch off. Close and confirm both clear the add
    // flag first. Confirm then sends a request with no id, so switch on gives status 2 and off
    // gives 1. onDismissRequest is empty, so it does not clear the flag.
    @Composable
    fun ShowAddEmailDialog() = AddEmailDialogScreen(
        title = "添加邮箱信息",
        initInputEditEmail = null,
        initIsDefault = false,
        topTip = "请输入要添加的公司邮箱信息",
        btnContent = "确认添加", closeAction = {
            mViewModel.setClickAddEmailAction(false)
        }, confirmAction = { email, signatureEnable ->
            mViewModel.setClickAddEmailAction(false)
            mViewModel.setEditEmail(
                listOf(
                    EditEmailReqBean(
                        email = email,
                        status = if (signatureEnable) 2 else 1
                    )
                )
            )
        }, onDismissRequest = {

        })

    // The list is observed here for the duplicate check on confirm, which reads the list's current
    // value at click time.
    @Composable
    fun ShowEditEmailDialog(emailData: EditEmailData) {
        val emailListState = mViewModel.userEmailListState.observeAsState()
        AddEmailDialogScreen(
            title = "编辑邮箱信息",
            initInputEditEmail = emailData.userEmailRespBean.email,
            initIsDefault = emailData.userEmailRespBean.status == 2,
            topTip = "请输入修改后的公司邮箱信息",
            btnContent = "保存修改", closeAction = {
                mViewModel.setClickEditEmailAction(false, emailData.userEmailRespBean)
            }, confirmAction = { email, signatureEnable ->
                emailListState.value?.any { it.email == email && it.status == if (signatureEnable) 2 else 1 }
                    ?.let {
                        if (it) {
                            ToastUtil.show("已存在该邮箱，请勿重复设置")
                            // Returning from the confirm lambda leaves the edit flag set, so the
                            // dialog stays open for another try.
                            return@AddEmailDialogScreen
                        }
                    }
                // The dialog flag is cleared before the request is built. The request carries the
                // row's id, the new address and enable = true, and status 2 when the default switch
                // is on, else 1.
                mViewModel.setClickEditEmailAction(false, emailData.userEmailRespBean)
                mViewModel.setEditEmail(
                    listOf(
                        EditEmailReqBean(
                            id = emailData.userEmailRespBean.id,
                            email = email,
                            enable = true,
                            status = if (signatureEnable) 2 else 1
                        )
                    )
                )
            }, onDismissRequest = {

            })
    }

    // Draws a caption, then one row per list entry. The row count is the list size, or 0 while the
    // list is null. Each row reads its entry by index from the state every time it needs it,
    // rather than holding a copy.
    @Composable
    fun ContentComposeView(
        emailListState: State<List<UserEmailRespBean>?>,
        modifier: Modifier = Modifier
            .fillMaxHeight()
            .background(Color(0xFFF6F6F6)),
        editAction: (UserEmailRespBean) -> Unit,
        deleteAction: (EditEmailReqBean) -> Unit
    ) {
        Column(
            modifier.wrapContentWidth()
        ) {
            Text(
                text = "设置默认法规发送邮箱", modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 14.dp, top = 11.dp, end = 16.dp),
                color = Color(0xFF5F6A82),
                fontSize = 12.sp
            )
            LazyColumn(
                modifier = Modifier
                    .wrapContentWidth()
                    .background(Color.White)
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                items(emailListState.value?.size ?: 0) {
                    Column {
                        Row {
                            // Despite its name, this holds the whole row. Status 2 draws the
                            // badge, while the row's isDefault flag, passed to EditEmail below, is
                            // what disables editing and deleting.
                            val isDefaultEmail = emailListState.value?.get(it)
                            if (isDefaultEmail?.status == 2)
                                Text(
                                    text = "默认",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(
                                            start = 0.dp,
                                            top = 0.dp,
                                            end = 4.dp,
                                            bottom = 0.dp
                                        )
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(Color(0xFF2C68FF))
                                        .padding(horizontal = 5.dp, vertical = 2.dp)
                                        .align(Alignment.CenterVertically),
                                    color = Color.White,
                                    textAlign = TextAlign.Center
                                )
                            // weight(1f) gives the address all the width left after the badge,
                            // which pushes the edit and delete labels to the end of the row.
                            Text(
                                text = emailListState.value?.get(it)?.email ?: "",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(vertical = 12.dp)
                                    .weight(1f),
                                textAlign = TextAlign.Start
                            )
                            // Edit calls the caller's editAction and then raises the edit flag
                            // with this row, which makes onCreate show the edit dialog. Delete
                            // builds a request with the row's id and address and enable = false.
                            EditEmail(modifier = Modifier.align(Alignment.CenterVertically),
                                editAction = {
                                    emailListState.value?.get(it)?.let {
                                        editAction(
                                            it
                                        )
                                        mViewModel.setClickEditEmailAction(true, it)
                                    }
                                },
                                deleteAction = {
                                    deleteAction(
                                        EditEmailReqBean(
                                            id = emailListState.value?.get(it)?.id,
                                            email = emailListState.value?.get(it)?.email ?: "",
                                            enable = false
                                        )
                                    )
                                },
                                isDefaultEmail?.isDefault ?: false)
                        }
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = Color(0xFF979797)
                        )
                    }
                }
            }
        }
    }

    // When isDefaultEmail is true, both labels only show a toast and are drawn in their usual
    // colours at alpha 0x5C (92 of 255, about 36%). Otherwise they call editAction or
    // deleteAction.
    @Composable
    fun EditEmail(
        modifier: Modifier = Modifier.wrapContentSize(),
        editAction: () -> Unit,
        deleteAction: () -> Unit,
        isDefaultEmail: Boolean = false
    ) {
        Row(
            modifier = modifier
        ) {
            Box(
                modifier = Modifier.clickable {
                    if (isDefaultEmail) ToastUtil.show("注册邮箱不支持编辑哦～")
                    else
                        editAction()
                }
            ) {
                Text(
                    text = "编辑",
                    color = if (isDefaultEmail) Color(0x5C2C68FF) else Color(0xFF2C68FF),
                    textAlign = TextAlign.Center
                )
            }
            Text(
                text = " ｜ ",
                color = Color(0xFFDADADA),
                textAlign = TextAlign.Center
            )
            Box(
                modifier = Modifier.clickable {
                    if (isDefaultEmail) ToastUtil.show("注册邮箱不支持删除哦～")
                    else
                        deleteAction()
                }
            ) {
                Text(
                    text = "删除",
                    color = if (isDefaultEmail) Color(0x5CFF0000) else Color(0xFFFF0000),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // The back arrow runs backAction and the right text button runs addAction. The title takes the
    // remaining width through weight(1f), so it sits centred between the two buttons.
    @Composable
    fun TitleTop(
        titleText: String,
        rightText: String,
        backAction: () -> Unit,
        addAction: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // All four colour slots are white, so the filled container blends into the bar. The
            // explicit black tint keeps the arrow visible, and the -14dp offset shifts it left
            // inside the button.
            FilledIconButton(
                modifier = Modifier.background(Color.White),
                onClick = { backAction() },
                colors = IconButtonDefaults.filledIconButtonColors(
                    Color.White,
                    Color.White,
                    Color.White,
                    Color.White
                )
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "back_icon",
                    modifier = Modifier.offset(x = (-14).dp).background(Color.White),
                    tint = Color.Black
                )
            }
            Text(
                text = titleText,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // After addAction, the add flag is raised, so the next composition of the content from
            // onCreate shows the add dialog.
            TextButton(onClick = {
                addAction()
                mViewModel.setClickAddEmailAction(true)
            }) {
                Text(
                    text = rightText, modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    fontSize = 16.sp,
                    color = Color(0xFF2C68FF)
                )
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun GreetingPreview() {
        // The sample rows cover each case. The first has status 2 and isDefault, so it gets the
        // badge and disabled actions. The second has neither. The third has isDefault with status
        // 1, so it gets no badge but still has disabled actions.
        val emailListState = remember {
            mutableStateOf<List<UserEmailRespBean>?>(
                listOf(
                    UserEmailRespBean(
                        email = "user1@mail.example",
                        status = 2,
                        isDefault = true,
                        enable = false,
                        id = -1
                    ),
                    UserEmailRespBean(
                        email = "user2@mail.example",
                        status = 1,
                        isDefault = false,
                        enable = true,
                        id = 0
                    ),
                    UserEmailRespBean(
                        email = "user3@mail.example",
                        status = 1,
                        isDefault = true,
                        enable = false,
                        id = 1
                    )
                )
            )
        }
        Column {
            TitleTop("邮箱设置", "添加", { }, {})
            ContentComposeView(emailListState = emailListState, editAction = {}, deleteAction = {})
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun EditEmailPreview() {
        // With isDefaultEmail left at false, both labels render in full colour and run their
        // actions.
        EditEmail(editAction = {}, deleteAction = {})
    }
}
