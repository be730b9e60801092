package weldetro.netpoint.weldetro.api.Data.Praktijk;

import java.util.List;

/**
 * A named group of modules for the drawer. Built by the app from R.array.category_names, not read
 * from the API; stored with the active praktijk.
 */
public class ModuleCategory {

    private String categoryName;
    private List<Module> modules;

    public ModuleCategory(String categoryName, List<Module> modules) {
        this.categoryName = categoryName;
        this.modules = modules;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the stored list itself, so modules added through it belong to this category.
     */
    public List<Module> getModules() {
        return modules;
    }
}
