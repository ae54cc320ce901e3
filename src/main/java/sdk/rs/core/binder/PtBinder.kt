package sdk.rs.core.binder

import android.app.Service
import android.os.Binder

/**
 * The binder PtService hands to whoever binds it; binding keeps the service (and its process)
 * alive, and the binder gives the bound side the service back.
 */
class PtBinder(val service: Service) : Binder()
