// Stands in for Compose foundation's SelectedTextType (internal there): the kind of text TextClassificationCache (a copy
// of PlatformSelectionBehaviorsImpl) classifies, editable (ordinal 0) or static (ordinal 1).
package unnamed;

public enum WidgetKind {
    EditableText,
    StaticText
}
