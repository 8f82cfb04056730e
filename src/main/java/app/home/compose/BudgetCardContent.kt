/*
 * Renders the budget card body: the current spend, the goal, an animated progress bar and a status
 * line. The function extends ColumnScope, so it can only be called inside a Column. The caller
 * computes the percentage, remaining amount and pending count, so this code only formats and lays
 * them out. The bar width follows the animated state that is passed in.
 */
package app.home.compose

import app.format.formatCurrency
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.BudgetCardContent(gastoAtual: Double, pctMeta: Int, faltaMeta: Double, pendentes: Int, animatedProgress: State<Float>) {
    // The shown goal is this local constant, independent of the pctMeta and faltaMeta values the
    // caller passes in.
    val goal = 200.0
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.Top) {
        Text("or\u00e7amento da compra", color = HomeColors.textSecondary, style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp))
        Spacer(modifier = Modifier.height(4.dp))
        Text(formatCurrency(gastoAtual), color = HomeColors.textPrimary, style = MaterialTheme.typography.headlineMedium.copy(fontSize = 34.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = (-1.5f).sp))
        Text("de ${formatCurrency(goal)} (meta)", color = HomeColors.textSecondary, style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp))
        Spacer(modifier = Modifier.height(14.dp))
        Box(modifier = Modifier.fillMaxWidth().height(10.dp).clip(RoundedCornerShape(5.dp)).background(HomeColors.progressTrack)) {
            // The animated value is the filled fraction of the full-width track, so 0.5 fills half
            // of it. Reading the state here makes the bar recompose as the animation advances, and
            // the same corner radius rounds both ends of the fill.
            Box(modifier = Modifier.fillMaxWidth(animatedProgress.value).height(10.dp).clip(RoundedCornerShape(5.dp)).background(HomeColors.accent))
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The pending suffix is added only when pendentes is above zero. For example, pctMeta 45
        // with pendentes 0 ends the line at "restantes", while pendentes 3 appends "· 3
        // pendente(s)".
        Text("$pctMeta% da meta \u00B7 ${formatCurrency(faltaMeta)} restantes${if (pendentes > 0) " \u00B7 $pendentes pendente(s)" else ""}", color = HomeColors.accent, style = MaterialTheme.typography.labelMedium.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold))
    }
}
