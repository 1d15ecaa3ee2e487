{"width": 320, "height": 480,
 "views": [
  {"name": "panel1", "type": "Panel", "left": 10, "top": 90, "width": 300, "height": 300, "color": "#FFFFFFFF"},
  {"name": "imageu", "type": "ImageView", "left": 20, "top": 100, "width": 280, "height": 280, "event": ""}
 ]}
