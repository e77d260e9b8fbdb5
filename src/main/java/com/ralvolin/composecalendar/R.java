package com.ralvolin.composecalendar;

public final class R {

    private R() {
    }
}
