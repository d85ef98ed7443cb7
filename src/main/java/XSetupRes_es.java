/*
 * Supplies Spanish text for a graphical display-configuration program: labels, buttons, dialogs
 * and error messages for video card, monitor, keyboard, mouse, window manager and screen saver
 * settings. Each row pairs a lookup key with its translated string, and the inherited
 * ListResourceBundle machinery turns the rows into a key lookup the first time a string is
 * requested. Callers then go through getString or getObject on the bundle, never touching the
 * array directly. The class keeps no other state; the static table is the whole bundle.
 */
import java.util.ListResourceBundle;

/**
 * Its name follows the ResourceBundle naming rule of base name plus language suffix, so
 * ResourceBundle.getBundle("XSetupRes", locale) can pick this class when the locale's language is
 * Spanish. Lookup is by exact key string, case and spaces included. "RestartGUI FrameStr" and
 * "RestartGui DialogStr" are two distinct keys, and a caller asking for "RestartGui FrameStr"
 * would not find the first. A key absent here falls through to the parent bundle, if any; if none
 * has it, getString throws MissingResourceException.
 */
public class XSetupRes_es extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its internal key-to-value map rather than searching
     * the array on every lookup. The rows must therefore be complete when the bundle is first
     * queried. Every row needs a non-null String key in slot zero and a non-null value in slot
     * one, or that loading step fails with an exception.
     */
    public Object[][] getContents() {
        // Hands back the shared static array itself, with no copy, so every caller of getContents
        // sees and could alter the same rows. Returning the field keeps the bundle's data in one
        // place for all instances of the class.
        return contents;
    }

    /**
     * Each inner array is one entry with exactly two elements, key first and Spanish text second.
     * Keys should stay unique: the lookup is loaded into a map, so a repeated key would silently
     * replace the earlier row's text with the later one. All values are Strings, which getString
     * requires; it casts the value and would throw ClassCastException on any other type. Values
     * come back exactly as written, so the escape sequences become real line breaks and the "&"
     * characters stay in the text for the label-drawing code to handle. For example,
     * getString("Yes ButtonStr") yields "Sí", and getString("OK ButtonStr") yields "Ac&eptar" with
     * the ampersand intact. Several message values, such as the file-not-found and I/O error
     * texts, end in a colon and space, so any text a caller appends appears after that gap. The
     * key-lookup error value ends the same way. The reference is final, but the rows themselves
     * can still be changed in place by any code in the package.
     */
    static final Object[][] contents = 
        {
            { "Already Running Str",	"La aplicación ya está en ejecución, saliendo." },
            { "XAccelerated FrameStr",	"XSetup" },
            { "VideoBoard TabStr",	"Placa de vídeo" }, // "Video Board"
            { "VideoCards PanelStr",	"Tarjeta de vídeo" }, // "Video Cards"
            { "Resolutions PanelStr",	"Resolución" }, // "Resolutions"
            { "NumberOfColors PanelStr",	"Colores" }, // "Number of colors"
            { "InputDevice TabStr",	"Entrada" }, // "Input Devices"
            { "Keyboards PanelStr",	"Idiomas de teclado" }, // "Keyboards"
            { "Mouse PanelStr",		"Ajustes de ratón" },
            { "Protocol PanelStr",	"Protocolos" },
            { "ProtocolName1 RadioButtonStr",	"PS/2" },
            { "ProtocolName2 RadioButtonStr",	"Microsoft" },
            { "Device PanelStr",		"Dispositivos" }, //"Devices"
            { "DeviceName1 RadioButtonStr",	"PS/2" },
            { "DeviceName2 RadioButtonStr",	"COM1" },
            { "DeviceName3 RadioButtonStr",	"COM2" },
            { "DeviceName4 RadioButtonStr",	"USB" },
            { "Emulate3Button CheckboxStr",	"Emular 3 botones" }, // "Emulate 3 button"
            { "MouselessButton CheckboxStr",	"Modo sin ratón" }, //Mouseless mode
            { "Monitor TabStr",		"Monitor" },
            { "MonitorTypes PanelStr",	"Tipos de monitor" }, // "Monitor types"
            { "RefreshRate PanelStr",	"Velocidad de renovación" }, // "Refresh rate"
            { "Hz",			"Hz" },
            { "Interlaced",		"Entrelazado" },
            { "OK ButtonStr",		"Ac&eptar" },
            { "Cancel ButtonStr",	"&Cancelar" },
            { "Test ButtonStr",		"&Probar" }, // "&Test"
            { "Default ButtonStr",	"Por de&fecto" }, // "&Default"
            { "Apply ButtonStr",	"A&plicar" },
            { "Probe ButtonStr",	"&Sondeo" }, //"&Probe"
            { "Help ButtonStr",	"&Ayuda" },
            { "SaveConfirm FrameStr",	"Guardar confirmación" },
            { "SaveConfirm DialogStr",	"¿Guardar configuración actual?" }, // "Save current configuration?"
            { "SaveInputConfirm FrameStr",	"Guardar confirmación de la entrada" }, // "SaveInputConfirm Frame"
            { "SaveInputConfirm DialogStr",	"¿Guardar la configuración del panel de entrada actual?" }, // "Save current input panel configuration?"
            { "Default DialogStr",	"No se encontró Xaccel.ini o está corrupto\nSe usan los valores por defecto" }, //Xaccel.ini not found or corrupted\nUsing default values
            { "Probe FrameStr",		"Resultados del sondeo" }, //"Probe Results"
            { "Probe Warning FrameStr",	"Advertencia de sondeo" }, //"Probe Warning"
            { "Probe Warning DialogStr",	"Advertencia: El sondeo de la tarjeta de vídeo puede provocar que se cuelgue o\nse rearranque el sistema.\n\nPulse Sí para continuar con la operación de sondeo o pulse No para\nabortar la operación. " },
            { "Probe Results DialogStr",	"Resultado del sondeo de la tarjeta de vídeo" }, // "Video Card Probe Results"
            { "Vesa Info Str",		"Información Vesa:" }, //VESA information:
            { "TotalMemory Str",	"Memoria total:" },
            { "VesaVersion Str",	"Versión Vesa:" }, // VESA version:
            { "Manufacturer Str",	"Fabricante:" }, //Manufacturer:
            { "Video BIOS Str",	"Volcado de BIOS de vídeo hexadecimal:" }, // Video BIOS hex dump:
            { "Unknown Str",	"Desconocido" }, //"Unknown"
            { "Monitor Probe Results DialogStr",	"Resultados de prueba de Monitor" },
            { "Model Name Str",	"Modelo:" },
            { "Product ID Str",	"ID producto:" },
            { "TestMode FrameStr",	"Modo de prueba" },
            { "TestWarning DialogStr",	" Advertencia: La selección de la tarjeta de vídeo o el monitor erróneos\n puede provocar que el sistema se cuelgue o se rearranque." },
            { "TestConfirm DialogStr",	" Sus valores se establecerán temporalmente en el nuevo modo,\n para que pueda determinar si funciona correctamente.\n  Pulse Prueba para probar la configuración seleccionada.\n El patrón de prueba se mostrará durante 10 segundos." },
            { "RestartGUI FrameStr",	"Reiniciar GUI" }, //"Restart GUI"
            { "RestartGui DialogStr",	"Debe reiniciar GUI antes de que los cambios tengan efecto.\n¿Reiniciar GUI ahora?" }, //You must restart the gui before your changes can take effect.\nRestart gui now?
            { "FileNotFound ErrorStr",	"No se encontró el archivo\n Nombre de archivo: " }, //"File not found \n File name: "
            { "IOException ErrorStr",	"Error de E/S de archivo\n Nombre de archivo: " },//"File I/O error \n File name: "
            { "NoKeyMaps ErrorStr",	"No es posible encontrar el directorio de asignación de tecla: " }, //"Unable to find keymaps directory: "
            { "VDAFileNotFound ErrorStr",	"No se encontró el monitor.\nSeleccione otro." }, //"Monitor not found.\n Please select another one."
            { "XQAFileNotFound ErrorStr",	"No se encontró la tarjeta de vídeo.\nSeleccione otra." }, //"Video Card not found.\n Please select another one."
            { "FileFormat ErrorStr",	"Error de formato de archivo" }, //"File format error"
            { "Yes ButtonStr",		"Sí" }, //"Yes"
            { "No ButtonStr",		"No" }, //"No"
            { "NoTest ButtonStr",	"Guardar sin probar" }, //"Save without testing"
            { "OK Dialog ButtonStr",	"Aceptar" }, //"OK"
            { "Cancel Dialog ButtonStr",	"Cancelar" }, //"Cancel"
            { "Test Dialog ButtonStr",	"Prueba" }, //"Test"
            { "TestPatError DialogStr",	"Error al visualizar el patrón de prueba" }, //"Error displaying test pattern"
            { "RestartError DialogStr",	"Error al reiniciar GUI" }, //"Error restarting GUI"
            { "True Color",	"Color verdadero" },
            { "256 Colors",	"256 colores" },
            { "16 Colors",	"16 colores" },
            { "VidAdapterInfo",	"Información del adaptador de vídeo" },
            { "Current Resolution",	"Resolución actual" },
            { "Manufacture",		"Fabricante" },
            { "Vesa Version",		"Versión Vesa" },
            { "Unknown",	"Desconocido" },
            { "Total Memory",	"Memoria total" },
            { "Vesa Unsupported",	"No se da apoyo a Vesa" },
            { "Details",	"Detalles" },
            { "Video Board Information",	"Información de tarjeta de vídeo" },
            { "XFree86 Standard VGA driver",	"Controlador de Estándar VGA XFree86" },
            { "XFree86 Super VGA, VESA driver",	"Controlador VESA, Super VGA XFree86" },
            { "Module",	"Módulo" },
            { "Vendor",	"Proveedor" },
            { "Board",	"Tarjeta" },
            { "Graphics Chip",	"Chip de gráficos" },
            { "Ramdac",	"Ramdac" },
            { "Video Memory",	"Memoria de vídeo" },
            { "Bus Type",	"Tipo de bus" },
            { "Access Control",	"Control de acceso" },
            { "Enable",	"Habilitar" },
            { "Disable",	"Inhabilitar" },
            { "Disable Access Control",	"Inhabilitar control de acceso" },
            { "Enable Access Control",	"Habilitar control de acceso" },
            { "Minutes",	"Minutos" },
            { "Seconds",	"Segundos" },
            { "Milli seconds","Milisegundos" },
            { "Wait",		"Espera" },
            { "Screen Saver",		"Protector de pantalla" },
            { "Screen Saver Timeout",		"Tiempo límite de economizador de pantalla" },
            { "Screen Saver Timeout in Minutes",	"Tiempo límite de economizador de pantalla en minutos" },
            { "Mouse",	"Ratón" },
            { "Left handed",	"Zurdo" },
            { "Right handed",	"Diestro" },
            { "Pointer",	"Puntero" },
            { "Double-click speed", "&Velocidad del doble clic" },
            { "Pointer speed",      "Velo&cidad del puntero" },
            { "Slow",		"Lenta" },
            { "Fast",		"Rápida" },
            { "Keyboard",		"Teclado" },
            { "Cursor blink rate",  "Velocidad de &parpadeo del cursor" },
            { "Auto-repeat", "Autorepetir" },
            { "Bell", "Campana" },
            { "Beep", "Señal auditiva" },
            { "Window Manager", "Gestor de ventana" },
            { "Focus follows pointer", "El enfoque sigue al puntero" },
            { "Auto raise", "Autoelevar" },
            { "Auto raise delay", "Retraso de autoelevación" },
            { "Window", "Ventana" },
            { "Move", "Mover" },
            { "Window Move", "Mover ventana" },
            { "Transparent", "Transparente" },
            { "Opaque", "Opaco" },
            { "Window Traversal", "Recorrido de ventana" },
            { "Key sequence", "Secuencia de tecla" },
            { "Key code", "Código de tecla" },
            { "Taskbar","Barra de tareas" },
            { "Show Clock",         "Mo&strar reloj" },
            { "Always on top",      "Siempre &visible" },
            { "Auto hide",          "Ocultar auto&máticamente" },
            { "ScreenSaverStr", "Protector de pantalla" },
            { "ssSettingsStr", "Ajustes del protector de pantalla" },
            { "ssNoStr", "Sin protector de pantalla" },
            { "ssNoneStr", "(Ninguno)" },
            { "ssBlackStr", "Negro" },
            { "ssBlankStr", "En blanco" },
            { "ssRandomStr", "Protector de pantalla aleatorio" },
            { "ssDefaultStr", "Protector de pantalla por defecto" },
            { "ssStartAfterStr", "Iniciar después de" },
            { "ssIdleTimeoutPeriodStr", "Tiempo límite de inactividad" },
            { "ssTimeInfoStr", "Todos los períodos de tiempo se especifican en minutos" },
            { "ssMinutesWaitStr", "Minutos que debe esperar" },
            { "ssWaitStr", "Espera" },
            { "ssMinutesStr", "minutos" },
            { "ssUsePowerManagementStr", "Utilizar gestión de alimentación" },
            { "ssPowerManagementStr", "Ajustes de la gestión de alimentación" },
            { "ssTurnOffStr", "Tiempo para desactivar el monitor después de iniciar el protector de pantalla" },
            { "ssShutdownStr", "Tiempo para apagar el monitor después de iniciar el protector de pantalla" },
            { "ssTurnOffMonitorStr", "Desactivar monitor" },
            { "ssShutdownMonitorStr", "Apagar monitor" },
            { "ssPasswordStr", "Contraseña requerida" },
            { "ssPasswordProtectedStr", "Protegido con contraseña" },
            { "ssPreview", "Vista previa" },
            { "ssScreenSwitchStr", "Permitir conmutación de pantallas" },
            { "ssDisabled", "Inhabilitado" },
            { "ssDisable", "Inhabilitar protector de pantalla" },
        };
}
