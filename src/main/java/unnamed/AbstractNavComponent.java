package unnamed;

/**
 * 抽象的导航事件类.
 */
public abstract class AbstractNavComponent extends NaviEvent {

}
