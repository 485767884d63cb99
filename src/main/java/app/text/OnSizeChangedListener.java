package app.text;

/**
 * Receives a new width and height.
 */
    public interface OnSizeChangedListener {
        /**
         * Width comes first, then height.
         */
        void onSizeChanged(int width, int height);
    }
