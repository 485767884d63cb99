@file:JvmName("TerminalMenus")

package com.daltalin.terminal

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui3.StateHolder

/** An entry of the terminal window's overflow menu (AbstractTerminalWindow's menu sections): a click closes the menu, then runs [onClick]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun menuItem(menu: StateHolder, label: Int, onClick: () -> Any?) {
    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = {
        (menu.state as MutableState<Boolean>).value = false
        onClick()
    })
}
