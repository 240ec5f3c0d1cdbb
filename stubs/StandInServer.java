// Example: the server's part; saves the given UUIDs as auto-accepted.
import java.util.List;
import java.util.UUID;

import com.fenvonix.tpaplus.TpaPlus;
import com.fenvonix.tpaplus.config.TpaDataFile;

public class StandInServer {

    public static void main(String[] args) {
        TpaPlus plugin = new TpaPlus();
        plugin.onEnable();
        TpaDataFile data = plugin.getDataFile();
        List<UUID> autoAccept = data.loadUuidList("storage.auto-accept-players");
        for (String arg : args) {
            autoAccept.add(UUID.fromString(arg));
        }
        data.saveAsync(autoAccept, data.loadUuidList("storage.incoming-tpa-disabled"),
                data.loadUuidList("storage.incoming-tpahere-disabled"));
    }
}
