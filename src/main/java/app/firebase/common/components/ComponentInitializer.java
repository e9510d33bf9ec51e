package app.firebase.common.components;

/**
 * Handed to DataCollectionConfig by the code that sets up the components; nothing is called on it.
 */
public interface ComponentInitializer {
}
