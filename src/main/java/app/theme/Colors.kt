package app.theme

import androidx.compose.ui.graphics.Color

/** The eye drawing's colours and the button labels'. */
val BaseColor = Color(0xFF37474F)
val ActiveColor = Color(0xFF2E7D32)
val HighlightColor = Color(0xFFFFFFFF)
val IrisColor = Color(0xFF1E88E5)
val OutlineColor = Color(0xFF263238)
val PupilColor = Color(0xFF000000)
val TextButtonColor = Color(0xFF1565C0)
val TextButtonLabelColor = Color(0xFF1565C0)
val OutlinedButtonLabelColor = Color(0xFF37474F)
