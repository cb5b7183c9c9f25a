package unnamed

/** Saved data could not be read or written; the message is meant for the user. */
class StorageException(message: String) : Exception(message)
