package app.network

import ca.z_2

object BuilderConfigurator {
    /**
     * Does nothing; the builder is left exactly as passed in.
     */
    fun configure(builder: z_2.a) {
    }
}
