package app.feedback

/** Kept by the feedback sheet for its questions; the sheet builds their text itself. */
class DialogBuilder
