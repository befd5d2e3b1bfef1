/*
 * Owns the parking scene's nodes. The constructor builds them through one ParkingImageNodes
 * factory, disables each node it toggles except the vehicle, and places the route, object and
 * optional scenario nodes under the pose node. Each setter remembers the last visibility and
 * selection and returns early when nothing differs; otherwise it toggles visibility and rebuilds
 * the affected child. Grid nodes are children of the path node only while the overlay is enabled.
 * destroy tears down the roots and everything below them.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maintains the hierarchy of renderable nodes used by the parking scene.
 */
public final class SceneNodesManager {
    public final ParkingImageNodes nodeFactory;
    /**
     * Roots only: vehicle, path, trajectory and pose. The pose node's children, and grid nodes
     * while attached, are reached through getChildren during destroy.
     */
    public final List allNodes;
    public final SceneNode vehicleNode;
    /**
     * Built once as a set, so duplicate nodes from the factory collapse; they are attached to
     * pathNode only through setOverlayEnabled(true).
     */
    public final Set gridNodes;
    public final SceneNode pathNode;
    public final SceneNode poseNode;
    public final SceneNode routeNode;
    public final SceneNode objectNode;
    /**
     * Null when the scene configuration reports no scenario node; setScenarioOption then does
     * nothing.
     */
    public final SceneNode scenarioNode;
    public final TrajectoryNode trajectoryNode;
    /**
     * Last selections, which the setters compare against to skip redundant rebuilds.
     */
    public Interruptions selectedRoute;
    public ParkingState selectedObject;
    public Maneuver selectedScenarioOption;

    public SceneNodesManager(MaterialLoader materialLoader, ServiceHandle sceneConfig) {
        Intrinsics.checkNotNullParameter(materialLoader, "materialLoader");
        Intrinsics.checkNotNullParameter(sceneConfig, "sceneConfig");
        ParkingImageNodes parkingImageNodes = new ParkingImageNodes(materialLoader, sceneConfig);
        this.nodeFactory = parkingImageNodes;
        SceneNode createdVehicleNode = parkingImageNodes.createVehicleNode();
        createdVehicleNode.setEnabled(true);
        this.vehicleNode = createdVehicleNode;
        SceneNode createdPathNode = parkingImageNodes.createPlaceholderNode();
        createdPathNode.setEnabled(false);
        this.pathNode = createdPathNode;
        TrajectoryNode createdTrajectoryNode = parkingImageNodes.createLabelNode();
        createdTrajectoryNode.setEnabled(false);
        this.trajectoryNode = createdTrajectoryNode;
        SceneNode createdPoseNode = parkingImageNodes.createMarkerNode();
        createdPoseNode.setEnabled(false);
        this.poseNode = createdPoseNode;
        SceneNode createdRouteNode = parkingImageNodes.createEmptyImageNode();
        // Together with objectNode and scenarioNode, this node forms the pose node's children.
        this.poseNode.addChild(createdRouteNode);
        createdRouteNode.setEnabled(false);
        NodePositions positions = NodePositions.INSTANCE;
        createdRouteNode.setPosition(positions.getRoutePosition());
        this.routeNode = createdRouteNode;
        SceneNode createdObjectNode = parkingImageNodes.createBlankNode();
        this.poseNode.addChild(createdObjectNode);
        createdObjectNode.setEnabled(false);
        createdObjectNode.setPosition(positions.getObjectPosition());
        this.objectNode = createdObjectNode;
        SceneNode createdScenarioNode = null;
        if (sceneConfig.hasScenarioNode()) {
            createdScenarioNode = parkingImageNodes.createNoImageNode();
            this.poseNode.addChild(createdScenarioNode);
            createdScenarioNode.setEnabled(false);
            createdScenarioNode.setPosition(positions.getScenarioPosition());
        }
        this.scenarioNode = createdScenarioNode;
        this.gridNodes = CollectionsKt.toSet(parkingImageNodes.createGridNodes(sceneConfig.getGridConfig()));
        // Fixed-size list view over the four roots; the grid set is not part of it.
        this.allNodes = ArraysKt.asList(new SceneNode[]{this.vehicleNode, this.pathNode, this.trajectoryNode, this.poseNode});
    }

    /**
     * Destroys all top-level nodes together with their children.
     */
    public final void destroy() {
        RemoteParkAssistLog.log$default(this, null, () -> destroy$lambda$1(), 1, null);
        // Hidden grid nodes are not attached to pathNode, so they are destroyed here.
        if (!this.pathNode.isEnabled()) {
            for (SceneNode grid : (Set<SceneNode>) this.gridNodes) {
                destroyNode(grid);
            }
        }
        // When the path node is enabled, grid nodes are its children, so destroyTree reaches them
        // here.
        for (SceneNode node : (List<SceneNode>) this.allNodes) {
            destroyTree(node);
        }
    }

    // Children, at every depth, are destroyed before their parent.
    private void destroyTree(SceneNode node) {
        for (SceneNode child : (Set<SceneNode>) node.getChildren()) {
            destroyTree(child);
        }
        destroyNode(node);
    }

    /**
     * Returns the top-level nodes of the scene.
     */
    public final List<SceneNode> getAllNodes() {
        return this.allNodes;
    }

    /**
     * Any Throwable from destroy is captured in a Result and logged with its exception instead of
     * being thrown, so one failing node does not stop the rest of destroy.
     */
    public final void destroyNode(SceneNode node) {
        Object result;
        try {
            Result2 companion = Result2.INSTANCE;
            node.destroy();
            result = Result2.of(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2 companion = Result2.INSTANCE;
            result = Result2.of(ResultKt.createFailure(e));
        }
        if (Result2.isFailure(result)) {
            final Object obj = result;
            RemoteParkAssistLog.log$default(Result2.box(result), null, () -> destroyNode$lambda$4(obj), 1, null);
        }
    }

    /**
     * Shows or hides the grid nodes below the path node.
     */
    public final void setOverlayEnabled(boolean visible) {
        // Returns early when the path node already matches, so repeated true calls do not add the
        // grid nodes again.
        if (this.pathNode.isEnabled() == visible) {
            return;
        }
        this.pathNode.setEnabled(visible);
        if (visible) {
            this.pathNode.addChildren(this.gridNodes);
            return;
        }
        SceneNode node = this.pathNode;
        // Disabling removes every child of the path node, grid nodes included; they stay held in
        // gridNodes for the next enable.
        node.removeAll(node.getChildren());
    }

    /**
     * Updates the visibility of the selected object and its child nodes.
     */
    public final void setSelectedObject(boolean visible, ParkingState selectedParkingObject) {
        // Skips only when both visibility and the selected object (compared by reference) are
        // unchanged. Example: hiding the same object still clears its child, and showing it again
        // builds a fresh drive-status node.
        if (this.objectNode.isEnabled() == visible && this.selectedObject == selectedParkingObject) {
            return;
        }
        this.selectedObject = selectedParkingObject;
        this.objectNode.setEnabled(visible);
        if (!this.objectNode.getChildren().isEmpty()) {
            SceneNode node = this.objectNode;
            node.removeAll(node.getChildren());
        }
        // A child is created only for a visible, non-null selection.
        if (visible && selectedParkingObject != null) {
            this.objectNode.addChild(this.nodeFactory.createDriveStatusNode(selectedParkingObject));
        }
    }

    /**
     * Updates the visibility of the selected route indicator.
     */
    public final void setSelectedRoute(boolean visible, Interruptions.Interruption selectedInterruption) {
        SceneNode vehicleErrorNode;
        // Unlike setSelectedObject, the route is compared with equals, so an equal but distinct
        // interruption counts as unchanged.
        if (this.routeNode.isEnabled() == visible && Intrinsics.areEqual(this.selectedRoute, selectedInterruption)) {
            return;
        }
        this.selectedRoute = selectedInterruption;
        this.routeNode.setEnabled(visible);
        if (!this.routeNode.getChildren().isEmpty()) {
            SceneNode node = this.routeNode;
            node.removeAll(node.getChildren());
        }
        // The factory may return null for an interruption; the route node then stays empty.
        if (visible && selectedInterruption != null && (vehicleErrorNode = this.nodeFactory.createVehicleErrorNode(selectedInterruption)) != null) {
            this.routeNode.addChild(vehicleErrorNode);
        }
    }

    /**
     * Updates the visibility and content of the currently selected scenario.
     */
    public final void setScenarioOption(boolean visible, Maneuver scenarioOption) {
        SceneNode createdScenarioNode;
        Intrinsics.checkNotNullParameter(scenarioOption, "scenarioOption");
        SceneNode node = this.scenarioNode;
        // Without a scenario node every call returns here, after only the null check on
        // scenarioOption.
        if (node == null || (node.isEnabled() == visible && scenarioOption == this.selectedScenarioOption)) {
            return;
        }
        this.scenarioNode.setEnabled(visible);
        this.selectedScenarioOption = scenarioOption;
        if (!this.scenarioNode.getChildren().isEmpty()) {
            SceneNode scenario = this.scenarioNode;
            scenario.removeAll(scenario.getChildren());
        }
        if (visible && (createdScenarioNode = this.nodeFactory.createScenarioNode(scenarioOption)) != null) {
            this.scenarioNode.addChild(createdScenarioNode);
        }
    }

    /**
     * Pushes the latest trajectory vertices into the trajectory node.
     */
    public final void setVertices(List vertices) {
        Intrinsics.checkNotNullParameter(vertices, "vertices");
        // Vertices are pushed on every call, with no equality check and no visibility condition.
        TrajectoryNode.updateVertices$default(this.trajectoryNode, vertices, null, 2, null);
    }

    /**
     * Shows or hides the trajectory node.
     */
    public final void setPathVisible(boolean visible) {
        // Controls only the trajectory node; the path node's visibility is handled by
        // setOverlayEnabled.
        if (this.trajectoryNode.isEnabled() != visible) {
            this.trajectoryNode.setEnabled(visible);
        }
    }

    /**
     * Applies the current vehicle pose to the pose node.
     */
    public final void setVehiclePose(boolean visible, Vector3 centerPosition, Vector3 rotation) {
        Intrinsics.checkNotNullParameter(centerPosition, "centerPosition");
        Intrinsics.checkNotNullParameter(rotation, "rotation");
        // The early return needs all three values equal; any difference rewrites visibility,
        // position and rotation together.
        if (this.poseNode.isEnabled() == visible && Intrinsics.areEqual(this.poseNode.getPosition(), centerPosition) && Intrinsics.areEqual(this.poseNode.getRotation(), rotation)) {
            return;
        }
        this.poseNode.setEnabled(visible);
        this.poseNode.setPosition(centerPosition);
        this.poseNode.setRotation(rotation);
    }

    public static final String destroy$lambda$1() {
        return "SceneNodesManager is being destroyed.";
    }

    public static final String destroyNode$lambda$4(Object obj) {
        // The message includes the exception held by the failed result.
        return "Failed to destroy node - " + Result2.exceptionOrNull(obj) + ".";
    }
}
