/*
 * Engine-initialization states that NavigationManager moves between and that checkEngineReady
 * reports.
 */
package unnamed;

/**
 * 引擎初始化状态的枚举.
 */
enum NavEngineState {
    /**
     * 引擎初始化的默认状态
     */
    NORMAL, INIT_ING, NO_SDCRAD, LOAD_LIB_FAIL, ACTIVITY_NULL, INIT_ENGINE_FAIL, INIT_ENGINE_SUCCESS;

    private NavEngineState() {
    }
}
