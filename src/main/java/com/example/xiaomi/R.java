package com.example.xiaomi;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f14009f;

        private string() {
        }
    }
}
