// Stands in, for compiling only, for the Compose text-field state that UpdateDownloader's case 1 (a copy of Compose
// foundation's text-field pointer input, which the program never runs) takes; the real Compose code runs its own.
package unnamed;

public class UpdateRequest {
}
