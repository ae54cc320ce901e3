package com.velneto.game.mining.bean

/** The garden pick result is one class: the echo bean that the garden list already reads. */
typealias GardenPickResult = com.cydanix.feature.echo.echo_api.bean.GardenPickResult
