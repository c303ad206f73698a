package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.rounded.Article
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.FilterAlt
import androidx.compose.material.icons.rounded.Link
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// Draggable floating button that snaps to the nearer screen side and can fan out extra content.
@Composable
fun FloatButton(
    isExpand: Boolean = false,
    selectedFloatButtonIndex: State<Int>,
    expandContent1: @Composable (() -> Unit)? = null,
    expandContent2: @Composable (() -> Unit)? = null,
    expandContent3: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    onClick1: () -> Unit,
    onClick2: () -> Unit,
    onClick3: () -> Unit
) {
    // Fills the screen so maxWidth gives the full horizontal range. All offsets are pixels from
    // this box's top-left corner.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val density = LocalDensity.current

        // 按钮大小 和 边距
        val buttonSize = 60.dp
        val buttonRound = 7.dp
        val buttonRoundedShape = RoundedCornerShape(buttonRound)
        // Starting inset. Snapping uses twice this value from either edge, so the button does not
        // return to its starting X.
        val initX = 10.dp

        // 这里是水平贴边的动画
        val offsetX = remember { mutableFloatStateOf(with(density) { initX.roundToPx() }.toFloat()) }
        // Drag deltas also reach the screen through this spring, not only the snap. StiffnessHigh
        // keeps the lag behind the finger short. Y below is applied unanimated.
        val offsetRealX = animateFloatAsState(
            offsetX.floatValue,
            spring(
                stiffness = Spring.StiffnessHigh
            ),
            label = "goToSideX"
        )

        // 这里是Y轴拖动
        val initY = 20.dp
        val offsetY = remember { mutableFloatStateOf(with(density) { initY.roundToPx() }.toFloat()) }

        // 边缘回弹
        val resetSide = remember(this, density) {
            {
                // 往哪里弹
                offsetX.floatValue = if (offsetX.floatValue < with(density) { (maxWidth - buttonSize).roundToPx() } / 2f) {
                    // 这里是屏幕左侧 让它贴左侧
                    with(density) { (0.dp + initX * 2).roundToPx() }.toFloat()
                } else {
                    // 这里是屏幕右侧 让它贴右侧
                    with(density) { (maxWidth - buttonSize - initX * 2).roundToPx() }.toFloat()
                }
            }
        }
        // Offset comes before pointerInput, shadow and clickable so the touch area and shadow move
        // with the button. The lambda form reads state during layout, not composition.
        val dragModifier = Modifier
            .offset {
                IntOffset(
                    offsetRealX.value.roundToInt(),
                    offsetY.floatValue.roundToInt()
                )
            }
            .pointerInput(Unit) {
                // Releasing the drag snaps X to the nearer side. The split is at half of (maxWidth
                // - buttonSize). For example, with maxWidth 360dp it is 150dp; left snaps to 20dp
                // (initX * 2) and right to 360 - 60 - 20 = 280dp. Y stays where the drag left it.
                detectDragGestures(
                    onDragEnd = {
                        // 这里 防止不靠边
                        resetSide()
                    }
                ) { change, dragAmount ->
                    change.consume()
                    // This is the spring's target, not the drawn position, so for a few frames the
                    // two can differ.
                    offsetX.floatValue += dragAmount.x
                    offsetY.floatValue += dragAmount.y
                }
            }
        // Shadow goes before clip so it is drawn outside the rounded shape. Clickable goes after
        // clip so the ripple stays inside it.
        val boxModifier = dragModifier
            .shadow(5.dp, shape = buttonRoundedShape)
            .clip(buttonRoundedShape)
            .background(Color(0x4F4F4F66))
            .clickable {
                onClick()
            }
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .padding(3.dp)
                    .wrapContentSize()
            )
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .wrapContentSize()
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Index 1 shows a two-button stack (filter, check). Any other value shows three
                // (sort, article, link), and onClick3 is reachable only there.
                if (selectedFloatButtonIndex.value == 1) {
                    // The top button rounds only its top corners and the last button only its
                    // bottom ones. Together the stack reads as one block with radius buttonRound.
                    Button(
                        onClick = onClick1,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = buttonRound,
                            topEnd = buttonRound,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.Rounded.FilterAlt,
                            "tool",
                            tint = Color(0xFF0F9EC8)
                        )
                    }

                    Divider(
                        modifier = Modifier.width(
                            48.dp
                        ), color = Color(0xEEEEEEEE), thickness = 0.5.dp
                    )
                    Button(
                        onClick = onClick2,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = buttonRound,
                            bottomEnd = buttonRound
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.Rounded.Check,
                            "tool",
                            tint = Color(0xFF0F9EC8)
                        )
                    }
                } else {
                    Button(
                        onClick = onClick1,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = buttonRound,
                            topEnd = buttonRound,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.Sort,
                            "tool",
                            tint = Color(0xFF0F9EC8)
                        )
                    }
                    Divider(
                        modifier = Modifier.width(
                            48.dp
                        ), color = Color(0xEEEEEEEE), thickness = 0.5.dp
                    )
                    // The middle button keeps square corners so it joins both neighbours.
                    Button(
                        onClick = onClick2,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.Rounded.Article,
                            "tool",
                            tint = Color(0xFF0F9EC8),
                        )
                    }
                    Divider(
                        modifier = Modifier.width(
                            48.dp
                        ), color = Color(0xEEEEEEEE), thickness = 0.5.dp
                    )
                    Button(
                        onClick = onClick3,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = buttonRound,
                            bottomEnd = buttonRound
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.Rounded.Link,
                            "tool",
                            tint = Color(0xFF0F9EC8)
                        )
                    }
                }
            }
        }
        // The whole expand layer, and its animation state, exists only when at least one content
        // slot is given.
        if (expandContent1 != null || expandContent2 != null || expandContent3 != null) {
            // 1 when the button sits on the left half, -1 on the right half
            val direction =
                if (offsetX.floatValue < with(density) { (maxWidth - buttonSize).roundToPx() } / 2f) 1 else -1

            // Content fades rather than leaving composition, so it stays laid out while collapsed
            // at alpha 0.
            val alpha = animateFloatAsState(if (isExpand) 1.0f else 0f)
            // These offsets are raw pixels, not dp, so the spread shrinks on denser screens.
            // direction * 100 moves right on the left half and left on the right half.
            val offset1 =
                animateIntOffsetAsState(
                    if (isExpand) IntOffset(
                        x = direction * 100,
                        y = 100
                    ) else IntOffset.Zero
                )
            // 第2个 button
            val offset2 =
                animateIntOffsetAsState(
                    if (isExpand) IntOffset(
                        x = direction,
                        y = 50
                    ) else IntOffset.Zero
                )
            // 第3个 button
            val offset3 =
                animateIntOffsetAsState(
                    if (isExpand) IntOffset(
                        x = direction,
                        y = 200
                    ) else IntOffset.Zero
                )
            // Same midpoint test as the snap and as direction. It reads the target offsetX, so the
            // side flips as soon as a drag crosses the midpoint, before the spring catches up.
            val isSelectDx = offsetX.floatValue < with(density) { (maxWidth - buttonSize).roundToPx() } / 2f

            val dxOffset = if (isSelectDx) {
                1f
            } else {
                -0f
            }

            // Anchor for the expanded content. Y is the button's vertical centre. On the left half
            // X moves one button width right, to the button's right edge; on the right half it
            // stays at the left edge. For example, offsetX 40px at density 2 gives x = 40 + 120 =
            // 160px and y = offsetY + 60px.
            val offset0 = IntOffset(
                x = offsetX.floatValue.roundToInt() + with(density) { (buttonSize * dxOffset).roundToPx() },
                y = offsetY.floatValue.roundToInt() + with(density) {
                    (buttonSize / 2f).roundToPx()
                }
            )
            if (expandContent1 != null) {
                // The animated offset is read inside the layout lambda, so each animation frame
                // relayouts without recomposing.
                Box(
                    modifier = Modifier
                        .offset { offset0 + offset1.value }
                        .alpha(alpha.value),
                    contentAlignment = Alignment.TopStart
                ) {
                    expandContent1()
                }
            }
            if (expandContent2 != null) {
                Box(
                    modifier = Modifier
                        .offset { offset0 + offset2.value }
                        .alpha(alpha.value),
                    contentAlignment = Alignment.TopStart
                ) {
                    expandContent2()
                }
            }
            if (expandContent3 != null) {
                Box(
                    modifier = Modifier
                        .offset { offset0 + offset3.value }
                        .alpha(alpha.value),
                    contentAlignment = Alignment.TopStart
                ) {
                    expandContent3()
                }
            }
        }
    }
}
