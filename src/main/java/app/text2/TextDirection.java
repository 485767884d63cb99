package app.text2;

public enum TextDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
