/*
 * Draws a home quick action as a small card: the icon in a tinted tile, the title and the
 * subtitle. A tap runs the action's onClick.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.compose.HomeColors
import app.model.HomeSeg
import app.ui.components.DesignEngineering

object HomeSegViews {
    @Composable
    fun HomeSegCard(seg: HomeSeg) {
        Card(
            modifier = DesignEngineering.pressBounce(Modifier.width(96.dp).clip(DesignEngineering.mediumShape), seg.onClick),
            shape = DesignEngineering.mediumShape,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(Modifier.padding(10.dp)) {
                Box(
                    Modifier.size(30.dp).clip(DesignEngineering.smallShape).background(HomeColors.chip),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(seg.icon, contentDescription = null, tint = HomeColors.accent, modifier = Modifier.size(18.dp))
                }
                Text(seg.title, color = HomeColors.text, fontWeight = FontWeight.Bold, fontSize = 13.sp)
                Text(seg.subtitle, color = HomeColors.subtle, fontSize = 10.sp)
            }
        }
    }
}
