package unnamed;

/**
 * Stands in, in library copies no job reaches, for foundation's InteractionSource (ComposableCall,
 * RippleIndicationNode, ToggleSettingNode) and animation-core's AnimationVector (DecayAnimation): a declared type only.
 */
public class Vector {
}
