package com.jalrotia.fenvedor.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun AppScaffold(content: @Composable (PaddingValues) -> Unit) {
    MaterialTheme {
        Scaffold { innerPadding -> content(innerPadding) }
    }
}
