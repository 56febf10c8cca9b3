package com.lorvavio.android.vaib.http.response
