/*
 * Draws a white bottom-sheet-style share panel with a title, three labelled share targets in one
 * row and a cancel button. It keeps no state of its own: every tap only calls one of the four
 * lambdas the caller passes in, so dismissing the panel and doing the actual sharing are both left
 * to the caller.
 */
package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each parameter is wired to exactly one control, and it runs each time that control is tapped.
 */
@Composable
fun ShareToWxScreen(
    closeAction: () -> Unit,
    toFriendAction: () -> Unit,
    toFriendCircleAction: () -> Unit,
    copyLinkAction: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // The card is aligned to the bottom centre of the Box. Because the Box only wraps its
        // content height, this alignment shows only if a parent makes the Box taller than the
        // card.
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.BottomCenter),
            colors = CardDefaults.cardColors(
                containerColor = Color.White

            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // All four labels share this colour, weight and 16 sp size, so a style change has
                // to be made in each Text.
                Text(
                    modifier = Modifier.padding(top = 18.dp),
                    text = "- - - - - 分享到 - - - - -",
                    color = Color(0xFF42464A),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp
                )
                // SpaceEvenly splits the leftover width into equal gaps before, between and after
                // the three columns, which keeps them centred on any screen width.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 39.dp),
                    horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each target stacks its button above its label, centred horizontally. The
                    // three columns differ only in the callback and the text.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        IconButton(
                            onClick = { toFriendAction() },
                        ) {

                        }
                        Text(
                            text = "微信好友",
                            color = Color(0xFF42464A),
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 16.sp
                        )
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        IconButton(
                            onClick = { toFriendCircleAction() },
                        ) {

                        }
                        Text(
                            text = "朋友圈",
                            color = Color(0xFF42464A),
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 16.sp
                        )
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        IconButton(
                            onClick = { copyLinkAction() },

                        ) {

                        }
                        Text(
                            text = "复制链接",
                            color = Color(0xFF42464A),
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 16.sp
                        )
                    }
                }
                // Both paddings come before the button's own surface, so they stay outside the
                // clickable area. That leaves 38 + 8 = 46 dp above the button and 8 dp below it.
                TextButton(
                    modifier = Modifier.padding(top = 38.dp).fillMaxWidth().padding(vertical = 8.dp),
                    onClick = { closeAction() },
                    colors = ButtonColors(
                        containerColor = Color.White,
                        contentColor = Color.Transparent,
                        disabledContainerColor = Color.White,
                        disabledContentColor = Color.Transparent,
                    ),

                    ) {
                    // The label sets its own colour, which overrides the transparent content
                    // colour above, so the text stays visible. No enabled flag is passed, so the
                    // disabled colours are not used.
                    Text(
                        text = "取消",
                        color = Color(0xFF42464A),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                }


            }
        }
    }
}

/**
 * Passes no-op lambdas, so taps in the preview do nothing.
 */
@Preview
@Composable
fun ShareToWxScreenPreview() {
    ShareToWxScreen({}, {}, {}, {})
}
