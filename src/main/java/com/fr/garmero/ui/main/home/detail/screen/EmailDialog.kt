/*
 * Builds two Compose email dialogs: a send prompt over a list of email entries, and a dialog
 * holding an editable email and a default flag. SendEmailTipDialogScreen keeps the selected index,
 * the entry picked for removal and the remove-confirmation flag in remembered state. It passes
 * those holders to its content composable and draws a confirmation AlertDialog beside the main
 * Dialog while the flag is set. AddEmailDialogScreen remembers the typed email and the default
 * flag and hands them to its form content. The previews supply fixed data and no-op callbacks.
 */
package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog


// 发送邮件提示弹窗（一个或者多个默认邮箱提示、默认邮箱不存在提示）
@Composable
internal fun SendEmailTipDialogScreen(
    listEmail:SnapshotStateList<EmailInfo>,
    removeEmail: (EmailInfo) -> Unit,
    closeAction:()->Unit,
    selectedItemAction:(EmailInfo)->Unit,
    confirmSendAction:(EmailInfo)->Unit,
    addCompanyAction:()->Unit){

    // With an empty list nothing is drawn, not even the remove confirmation, so in the previews
    // removing the last entry makes the whole dialog disappear.
    if(listEmail.isEmpty()){
        return
    }
    //是否显示删除弹窗
    val showRemoveDialog = remember {
        mutableStateOf<Boolean>(false)
    }
    // 记录下第一个选中的邮箱的索引，没有选中则为-1
    val index = listEmail.indexOfFirst { it.isChecked }
    val selectedIndex = remember {
        mutableIntStateOf(index)
    }
    //选中的email
    val selectedEmail = remember {
        // Stays null until something writes to the holder, and the confirm button calls
        // removeEmail only when it is set.
        mutableStateOf<EmailInfo?>(null)
    }

    // The empty handler stops outside taps and back presses from closing the dialog, so closing is
    // left to the passed callbacks.
    Dialog(onDismissRequest = {
        //点击周围弹窗不消失
    }) {
        Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
            // The holders themselves are passed rather than their values, so the content and the
            // confirmation dialog below read and write the same state.
            SendEmailTipDialogContent(
                closeAction = closeAction,
                listEmail = listEmail,
                confirmSendAction = confirmSendAction,
                addCompanyAction = addCompanyAction,
                selectedItemAction = selectedItemAction,
                selectedIndex = selectedIndex,
                showRemoveDialog = showRemoveDialog,
                selectedRemoveInfo = selectedEmail)
        }
    }



    //删除邮箱确认弹窗
    if(showRemoveDialog.value){
        // Drawn outside the main Dialog, so it appears over it while the flag is true. Confirm
        // removes the chosen entry, resets the selection to index 0 and hides itself. For example,
        // with four entries, removing the third leaves three and selects the first.
        AlertDialog(
            onDismissRequest = {
                //点击周围弹窗不消失
            },
            confirmButton = {
                // 确认按钮
                Button(
                    onClick = {
                        selectedEmail.value?.let(removeEmail)
                        //删除后选中索引置为0
                        selectedIndex.intValue = 0
                        showRemoveDialog.value = false
                    },
                    colors = ButtonColors(
                        Color.White,
                        Color.White,
                        Color.White,
                        Color.White
                    )
                ) {
                    // All four ButtonColors slots (container, content and their disabled forms)
                    // are white, so the label colour comes from the Text itself.
                    Text("确定", style = bodyLargeMedium, color = Blue1, textAlign = TextAlign.Center)
                }
            },
            dismissButton = {
                Button(
                    onClick = {
                        showRemoveDialog.value = false
                    },
                    colors = ButtonColors(
                        Color.White,
                        Color.White,
                        Color.White,
                        Color.White)) {
                    // Cancel only hides the confirmation and leaves the chosen entry and the
                    // selection as they were.
                    Text("取消", style = bodyLargeMedium, color = Blue1, textAlign = TextAlign.Center)
                }
            },
            title = {
                Text("删除邮箱", color = Color.Black, style = headTitle1, textAlign = TextAlign.Center)
            },
            text = {
                Text("只能删除默认使用的公司邮箱，是否确认删除", color = Color.Black, style = bodyMedium, textAlign = TextAlign.Center)
            },
            shape = RoundedCornerShape(8.dp),
            containerColor = Color.White
        )

    }

}


// 邮箱消息设置弹窗
@Composable
internal fun AddEmailDialogScreen(
    title:String,
    initInputEditEmail:String? = "",
    initIsDefault:Boolean = false,
    topTip:String,//台头描述
    btnContent:String,//底部按钮内容   确认添加、确认发送
    closeAction: () -> Unit,
    confirmAction: (String, Boolean) -> Unit,
    onDismissRequest: () -> Unit,

) {
    Dialog(onDismissRequest = { onDismissRequest() }) {
        // These are created inside the Dialog content and remembered, so the initial values are
        // read only on first composition. The email holder is nullable because initInputEditEmail
        // may be null.
        val inputEditEmail = remember{ mutableStateOf(initInputEditEmail)  }
        val isDefault = remember{ mutableStateOf(initIsDefault)  }
        // wrapContentHeight lets the card size itself to the form.
        Card(
            modifier = Modifier
                .wrapContentHeight(),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            //表单布局
            AddEmailDialogContent(closeAction, title, topTip, confirmAction, inputEditEmail, isDefault, btnContent)
        }
    }
}




/**
 * Relies on the defaults, so the form starts with an empty email and the default flag off.
 */
@Preview(name = "添加邮箱", showBackground = true)
@Composable
fun AddEmailDialogPreview() {
    AddEmailDialogScreen(
        title = "添加邮箱信息",
        topTip = "请输入要添加的公司邮箱信息",
        btnContent = "确认添加",
        closeAction = {},
        confirmAction = { _, _ -> },
        onDismissRequest = {}
    )
}


@Preview(name = "完善邮箱", showBackground = true)
@Composable
fun ImproveEmailDialogPreview() {
    AddEmailDialogScreen(
        title = "完善邮箱信息",
        topTip = "您还未设置邮箱信息，请完善公司邮箱：",
        btnContent = "确认发送",
        closeAction = {},
        confirmAction = { _, _ -> },
        onDismissRequest = {}
    )
}


/*
 * 发送邮箱
 */
@Preview(showBackground = true, name = "有默认邮箱")
@Composable
fun SendEmailTipDialogPreview(){
    val list = remember {
        mutableStateListOf<EmailInfo>(
            EmailInfo(email = "staff@company.example"),
            EmailInfo(email = "member@mail.example", isChecked = true),
            EmailInfo(email = "member1@mail.example", isChecked = false),
            EmailInfo(email = "member2@mail.example", isChecked = false)
        )
    }
    // Remembered so the same lambda is passed on each recomposition, and removing from the state
    // list recomposes the screen with the shorter list.
    val removeEmail:(EmailInfo) -> Unit =  remember {
        {
            list.remove(it)
        }
    }

    SendEmailTipDialogScreen(
        listEmail = list,
        removeEmail = removeEmail,
        closeAction = {},
        selectedItemAction = {},
        confirmSendAction = {},
        addCompanyAction = {})

}

/**
 * Holds one unchecked entry, so the selection starts at -1.
 */
@Preview(showBackground = true, name = "无默认邮箱-只有一个邮箱")
@Composable
fun SendEmailTipDialog1Preview(){
    val list = remember {
        mutableStateListOf<EmailInfo>(EmailInfo(email = "member@mail.example"))
    }
    val removeEmail:(EmailInfo) -> Unit =  remember {
        {
            list.remove(it)
        }
    }

    SendEmailTipDialogScreen(
        listEmail = list,
        removeEmail = removeEmail,
        closeAction = {},
        selectedItemAction = {},
        confirmSendAction = {},
        addCompanyAction = {})

}

@Preview(showBackground = true, name = "无默认邮箱-多个")
@Composable
fun SendEmailTipDialog2Preview(){
    val list = remember {
        mutableStateListOf<EmailInfo>(EmailInfo(email = "staff@company.example"))
    }
    val removeEmail:(EmailInfo) -> Unit =  remember {
        {
            list.remove(it)
        }
    }

    SendEmailTipDialogScreen(
        listEmail = list,
        removeEmail = removeEmail,
        closeAction = {},
        selectedItemAction = {},
        confirmSendAction = {},
        addCompanyAction = {})

}
