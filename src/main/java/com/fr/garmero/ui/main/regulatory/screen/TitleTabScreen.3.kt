package com.fr.garmero.ui.main.regulatory.screen

import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.util.SpanUtils

@Composable
fun EmptyViewLayout(model: RegulatoryPointViewModel = viewModel(),selectedTagState:State<String?>, resetInitAction: () -> Unit) {
     Column(Modifier.fillMaxWidth().height(660.dp).background(Color(0xffecf0f8)), Arrangement.Top, Alignment.CenterHorizontally) {
         XLog.e("selectedTagNameState "+selectedTagState.value)
         Spacer(Modifier.height(14.dp))
         Image(
             painter = painterResource(id = R.mipmap.icon_empty),
             contentDescription = ""
         )
         Spacer(Modifier.height(14.dp))
         // The same literal is passed to setSelectedTag below. The button therefore switches this
         // view to the plain "暂无数据" message, so both strings must stay identical.
         if(selectedTagState.value == "全部要点") {
             Text(text = "暂无数据", fontSize = 14.sp, color = Color(0xff818181))
         }else{
             // The colored spans need a TextView, so the text is built in AndroidView. factory
             // runs only once, and update re-runs on recomposition, so a changed selectedTagState
             // re-colors the text; without update the first tag would stay.
             AndroidView(
                 factory = { context ->
                     TextView(context).apply {
                         // Long tag names are cut to two lines ending in an ellipsis.
                         maxLines = 2
                         ellipsize = TextUtils.TruncateAt.END //结尾显示省略号
                         setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                         setTextColor(android.graphics.Color.parseColor("#FF0137AB"))
                         SpanUtils.with(this).append("在“")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF818181"))
                         .append(selectedTagState.value ?: "")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF2C68FF"))
                         .append("”下，没有找到相关结果")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF818181"))
                         .create()
                     }
                 },
                 update = {
                     SpanUtils.with(it).append("在“")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF818181"))
                         .append(selectedTagState.value ?: "")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF2C68FF"))
                         .append("”下，没有找到相关结果")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF818181"))
                         .create()
                 }
             )

             Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
                 Text(text = "您可以", fontSize = 14.sp, color = Color(0xff818181))
                 // The tag is reset before resetInitAction runs, so the action runs after the
                 // selection has already changed to "全部要点".
                 Button(onClick = {model.setSelectedTag("全部要点")
                     resetInitAction.invoke()
                 }, modifier = Modifier.padding(7.dp,0.dp),contentPadding = PaddingValues(7.dp,0.dp), colors = ButtonDefaults.buttonColors(
                     Color(0xff0137ab)
                 )) {

                 }
                 Text(text = "进行查询", fontSize = 14.sp, color = Color(0xff818181))

             }
         }


     }
}
