// Stands in for androidx.activity's EdgeToEdgeApi35 (as API 30 for the cutout).
package unnamed;

public class SystemBarStyle35 extends SystemBarStyle30 {
}
