package app.client.modules.home.repository

/** The like-matched page's data source; the give-up request itself runs in the give-up dialog. */
class MatchedRepository
