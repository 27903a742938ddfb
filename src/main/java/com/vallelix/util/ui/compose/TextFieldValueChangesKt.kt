package com.vallelix.util.ui.compose
