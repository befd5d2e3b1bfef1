package unnamed

// The parking scene's nodes (SceneNodesManager, ParkingImageNodes) call these.
// The nodes themselves are SceneView's
// (stubs/sceneview).

/** Makes the scene's nodes: the vehicle, a picture on a plane, a scenario's picture. */
object NodeFactory {
    /** The vehicle: its model's picture at the car's size, scaled. */
    @JvmStatic
    fun createVehicleNode(loader: MaterialLoader, modelId: Int, size: Vector3, scale: Float): SceneNode =
        imageNode(loader, modelId, Vector3(size.x * scale, size.y * scale, size.z * scale), NodeOffsets.imageCenter, NodeRotations.default)

    @JvmStatic
    fun createImageNode(loader: MaterialLoader, imageId: Int, size: Vector3, center: Vector3, rotation: Vector3): SceneNode =
        imageNode(loader, imageId, size, center, rotation)

    /** [createImageNode] with its Kotlin default arguments, as Java calls it (mask bit 16: the default rotation). */
    @JvmStatic
    fun `createImageNode$default`(loader: MaterialLoader, imageId: Int, size: Vector3, center: Vector3, rotation: Vector3?, mask: Int, marker: Any?): SceneNode =
        createImageNode(loader, imageId, size, center, if (mask and 16 != 0 || rotation == null) NodeRotations.default else rotation)

    /** A scenario's picture over the car, turned as the scenario goes. */
    @JvmStatic
    fun createScenarioNode(loader: MaterialLoader, imageId: Int, carSize: Vector3, center: Vector3, rotation: Vector3): SceneNode =
        imageNode(loader, imageId, carSize, center, rotation)

    private fun imageNode(loader: MaterialLoader, imageId: Int, size: Vector3, center: Vector3, rotation: Vector3) =
        SceneNode(loader.engine).also {
            it.imageId = imageId
            it.size = size
            it.position = center
            it.rotation = rotation
        }
}

/** Where the scene's nodes sit relative to the vehicle (metres), and the vehicle model's scale. */
object NodeOffsets {
    val vehicleScale = 1f
    val imageCenter = Vector3(0f, 0f, 0f)
    val labelOffset = Vector3(0f, 0f, 0.01f)
    val trajectoryOffset = Vector3(0f, 0f, 0.02f)
    val markerPosition = Vector3(0f, 0f, 0.03f)
}

/** Where the route, the detected object and the scenario's picture sit on the vehicle's pose. */
object NodePositions {
    val routePosition = Vector3(0f, 0f, 0.04f)
    val objectPosition = Vector3(0f, 0f, 0.05f)
    val scenarioPosition = Vector3(0f, 0f, 0.06f)
}

/** The scene's node rotations (degrees): a picture lies flat, facing up. */
object NodeRotations {
    val default = Vector3(0f, 0f, 0f)
}

/** A scenario's picture and its rotation, none where the scenario has no picture. */
data class AlertText(val imageId: Int?, val rotation: Vector3?)
