package com.vallelix.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the detail screens that take the network's theme.
 */
abstract class BaseThemeableActivity : AppCompatActivity()
