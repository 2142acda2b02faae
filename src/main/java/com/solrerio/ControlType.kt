package com.solrerio

/** The media command a musicControlExecutor call runs, or the error it ends in. */
enum class ControlType {
    Play,
    Pause,
    Next,
    Back,
    CtrlError,
    UnexpectedError
}
