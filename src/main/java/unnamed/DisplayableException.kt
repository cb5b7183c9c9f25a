package unnamed

/** A failure whose message is meant for the user. */
class DisplayableException(message: String) : Exception(message)
