package com.vallelix.composable.datepicker
